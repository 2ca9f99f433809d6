// The account endpoints of the back-end stand-in: setting and changing the login password
// (v1/user/editPassoword) and logging out (v1/user/logout, which ends the session of the token).
// data/account.json adds the users that these jobs start from.
package stubserver;


import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Failure;

final class AccountEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;

    /** The contents of data/account.json. */
    static class Account {
        List<Store.User> users = new ArrayList<>();
    }

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        for (Store.User u : load().users) {
            if (store.user(u.phone) == null) {
                store.users.add(u);
            }
        }

        // modifyFlag false: a first password, set right after an SMS login; true: a change,
        // allowed with the SMS code (smsToken) last sent to the user's phone.
        server.on(API + "v1/user/editPassoword", r -> {
            Store.User user = Endpoints.user(store, r);
            String password = r.param("password");
            if (password == null || password.isEmpty()) {
                throw new Failure(REFUSED, "请输入密码");
            }
            if (Boolean.parseBoolean(r.param("modifyFlag"))) {
                String why = store.checkSmsCode(user.phone, r.param("smsToken"));
                if (why != null) {
                    throw new Failure(REFUSED, why);
                }
                store.smsCodes.remove(user.phone);
            } else if (user.password != null && !user.password.isEmpty()) {
                throw new Failure(REFUSED, "您已设置过密码，请通过验证码修改");
            }
            user.password = password;
            return null;
        });

        server.on(API + "v1/user/logout", r -> {
            Endpoints.user(store, r);
            store.sessions.remove(r.token);
            return null;
        });
    }

    private static Account load() {
        return Store.read("account.json", Account.class);
    }
}
