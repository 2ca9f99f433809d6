package com.zalderix.logistics_driver.common;

/**
 * Turns the signed-in user's certification type and state (ResUserCenter.CertBean) into a result;
 * DataManager.performUserState hands them in.
 */
public interface UserStatePerformer<R> {

    R perform(int userType, int userState);
}
