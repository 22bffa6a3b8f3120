// Stand-in for the ads SDK's ad request, under the short name the shipped app calls it by.
package com.google.android.gms.ads;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
