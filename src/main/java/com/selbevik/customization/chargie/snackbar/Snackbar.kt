/*
 * Shows short snackbars: a plain message on an activity's content view, or, for a fragment, an
 * empty-text snackbar with an inflated custom layout added in place of its text.
 */
package com.selbevik.customization.chargie.snackbar

import android.app.Activity
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.selbevik.customization.charge.chargie.R

fun Activity.showSnackbar(message: String) {
    Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.showNoInternetSnackbar() {
    // Nothing is shown when the fragment has no view yet or any more.
    view?.let {
        val snackbar = Snackbar.make(it, "", Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout

        // Hide the default text; the custom layout is shown in its place
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        ViewExtensionsKt.setInvisible(textView)

        val inflater = layoutInflater
        // Inflating with a null parent means no parent layout params are applied to the custom
        // layout's root.
        val snackbarCustomView = inflater.inflate(R.layout.no_internet_snackbar, null)
        snackbarView.apply {
            setPadding(0, 0, 0, 0)
            // Index 0 puts the custom view ahead of the existing children, including the hidden
            // text view.
            addView(snackbarCustomView, 0)
        }
        snackbar.show()
    }
}
