/*
 * Empty result type passed to AuthCallback.onSuccess, carrying no fields.
 */
package com.lorlatro.third.sdk.bean;

public class AuthResult {
}
