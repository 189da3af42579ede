// Stand-in for Google User Messaging Platform FormError: the error type of the consent listeners (never raised here).
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
