/*
 * A value type for one notification action button: an icon resource, a title resource and the
 * PendingIntent to fire. Equality, hashing and the text form all cover the same three fields.
 */
package com.selbevik.customization.chargie.snackbar;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationButtonModel {
    private int iconId;
    private int titleId;
    private PendingIntent actionIntent;

    public final int getIconId() {
        return this.iconId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    public final PendingIntent getActionIntent() {
        return this.actionIntent;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be this type and
        // match on all three fields, with the intent compared by Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof NotificationButtonModel)){
                return false;
            }
            NotificationButtonModel notificationButtonModel = (NotificationButtonModel) obj;
            if (this.iconId != notificationButtonModel.iconId || this.titleId != notificationButtonModel.titleId || !Intrinsics.areEqual(this.actionIntent, notificationButtonModel.actionIntent)){
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields equals uses, so equal objects get equal hashes. For
        // example, iconId 1, titleId 2 and a null intent give (1*31+2)*31+0 = 1023.
        int i = ((this.iconId * 31) + this.titleId) * 31;
        PendingIntent pendingIntent = this.actionIntent;
        return i + (pendingIntent != null ? pendingIntent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotificationButtonPresentModel(icId=" + this.iconId + ", titleId=" + this.titleId + ", actionIntent=" + this.actionIntent + ")";
    }
}
