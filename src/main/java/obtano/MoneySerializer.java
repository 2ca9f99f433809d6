/*
 * Converts javamoney Money values to and from fastjson JSON. The JSON form is an object holding
 * the amount with trailing zeros stripped and the currency code. The class acts as both serializer
 * and deserializer through one shared INSTANCE.
 */
package obtano;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneySerializer implements ObjectSerializer, ObjectDeserializer {

    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        if (money == null) {
            serializer.writeNull();
            return;
        }

        SerializeWriter out = serializer.out;
        // Writes, for example, {"numberStripped":12.5,"currency":"EUR"} for 12.50 EUR, because the
        // stripped number drops trailing zeros.
        out.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        out.writeFieldValue(',', "currency", money.getCurrency()
                .getCurrencyCode());
        out.write((int) '}');
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject object = parser.parseObject();

        String currencyCode = null;
        // Accepts currency either as a plain code string, as write produces, or as an object with
        // a currencyCode field. Any other shape leaves currencyCode null.
        Object currencyObj = object.get("currency");
        if (currencyObj instanceof JSONObject) {
            JSONObject currency = (JSONObject) currencyObj;
            currencyCode = currency.getString("currencyCode");
        } else if (currencyObj instanceof String) {
            currencyCode = (String) currencyObj;
        }
        Object numberStripped = object.get("numberStripped");

        // The amount must be a JSON number. The BigDecimal is built from the number's text, so
        // 12.5 stays 12.5. Any other type, a quoted amount included, throws
        // UnsupportedOperationException.
        if (numberStripped instanceof Number) {
            return (T) Money.of(new BigDecimal(numberStripped.toString()), Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
