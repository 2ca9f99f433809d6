/*
 * Opens the certificate update page for a reminder's certificate, converting it between the two
 * entity types through JSON.
 */
package k1;

import android.content.Context;

import com.google.gson.Gson;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.utils.PageNavigator;

/**
 * 打开证件更新界面：证件提醒里的更新标记、审核记录和证件号按同名字段带到更新界面
 */
public class CertificateViewHelper {

    public void show(Context context, ResUserCertificate resUserCertificate) {
        Gson gson = new Gson();
        // Fields absent from ResCertificateInfo are dropped by the Gson round trip.
        PageNavigator.openUpdateCertification(context, gson.fromJson(gson.toJson(resUserCertificate), ResCertificateInfo.class));
    }
}
