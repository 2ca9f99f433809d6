package obtano;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import g0.s_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneySerializer implements ObjectSerializer, s_2 {

    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        if (money == null) {
            serializer.p();
            return;
        }

        SerializeWriter out = serializer.k;
        out.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        out.a(',', "currency", money.getCurrency()
                .getCurrencyCode());
        out.write((int) '}');
    }

    @Override
    public int b() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T a(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject object = parser.m();

        String currencyCode = null;
        Object currencyObj = object.get("currency");
        if (currencyObj instanceof JSONObject) {
            JSONObject currency = (JSONObject) currencyObj;
            currencyCode = currency.getString("currencyCode");
        } else if (currencyObj instanceof String) {
            currencyCode = (String) currencyObj;
        }
        Object numberStripped = object.get("numberStripped");

        if (numberStripped instanceof BigDecimal) {
            return (T) Money.of((BigDecimal) numberStripped, Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
