/*
 * Exposes a small key-value store to other components through a ContentProvider at authority
 * com.zalderix.provider, path hybrid. insert saves one value and query reads one back, both
 * through PermissionStore under keys built by providerKey, so the two find the same entries only
 * because they share that prefix. Any other URI makes insert and query throw
 * IllegalArgumentException, while update and delete change nothing and return 0.
 */
package com.zalderix.hybrid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderix.common.utils.PermissionStore;

public class HybridProvider extends ContentProvider {

    private static final UriMatcher uriMatcher  = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String KEY_PROVIDER_HYBRID = "provider_hybrid";
    private static final String KEY_PROVIDER_HYBRID_KEY = KEY_PROVIDER_HYBRID + "_key";
    private static final String KEY_PROVIDER_HYBRID_VALUE = KEY_PROVIDER_HYBRID + "_value";


    static {
        uriMatcher.addURI("com.zalderix.provider","hybrid", 100);
    }

    /**
     * Prefixes the caller's key so entries get their own namespace inside PermissionStore; for key
     * "token" the stored key is "provider_hybrid_keytoken".
     */
    public static final String providerKey(String key){
        return  KEY_PROVIDER_HYBRID_KEY + key;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        int code = uriMatcher.match(uri);
        if( code == 100){
            // The caller must put the key and value under the provider_hybrid_key and
            // provider_hybrid_value column names, and the method returns null instead of a row
            // URI.
            String key = values.getAsString(KEY_PROVIDER_HYBRID_KEY);
            String value = values.getAsString(KEY_PROVIDER_HYBRID_VALUE);
            PermissionStore.get(getContext()).put(providerKey(key), value);
        }else{
            throw new IllegalArgumentException("uri not found");
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        int code = uriMatcher.match(uri);
        if( code == 100){
            MatrixCursor cursor = new MatrixCursor(
                    new String[]{KEY_PROVIDER_HYBRID_KEY, KEY_PROVIDER_HYBRID_VALUE} , 1);
            PermissionStore store = PermissionStore.get(getContext());
            // Projection, selection and sort order are ignored, and the key must come as the first
            // selection argument; the single returned row echoes that key beside the stored value.
            final String key = selectionArgs[0];
            cursor.addRow(new String[]{ key, store.getAsString( providerKey(key))});
            return cursor;
        }else{
            throw new IllegalArgumentException("uri not found");
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
