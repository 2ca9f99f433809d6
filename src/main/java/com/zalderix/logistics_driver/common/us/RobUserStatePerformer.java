/*
 * Maps a user's type and state code to a RobResult, which carries a message and, for unverified or
 * incomplete states, a task that opens the user info screen through the stored activity. Type 3 in
 * state 2 returns the shared VERIFIED result.
 */
package com.zalderix.logistics_driver.common.us;

import android.app.Activity;

import com.zalderix.logistics_driver.common.UserStatePerformer;
import com.zalderix.logistics_driver.utils.ActivityUtil;

public class RobUserStatePerformer implements UserStatePerformer<RobResult> {
    private final Activity activity;

    public RobUserStatePerformer(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public RobResult perform(int userType, int userState) {
        RobResult.Builder builder = new RobResult.Builder();
        // Any other state sets nothing, so build() runs on an empty builder.
        switch (userState) {
            case 0:
                builder.setText("抱歉，您尚未进行认证!").setTask(createVerifyTask());
                break;

            case 1:
                builder.setText("您的信息正在审核中!");
                break;

            case 2:
                // State 2 with any type other than 3 gets a refusal message and no task.
                if (userType == 3) {
                    return RobResult.VERIFIED;
                } else {
                    builder.setText("您是企业资质无法使用司机端功能!");
                }
                break;

            case 3:
                builder.setText("抱歉，您尚未进行认证!")
                        .setTask(createVerifyTask());
                break;

            case 4:
                builder.setText("您的车辆信息不完善，请完善信息!")
                        .setTask(createVerifyTask());
                break;
        }
        return builder.build();
    }

    /**
     * Each call makes a new Runnable that reads the activity when it runs.
     */
    private Runnable createVerifyTask() {
        return new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                ActivityUtil.toUserInfo(activity);
            }
        };
    }
}
