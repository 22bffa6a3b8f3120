// Stand-in for the ads SDK's rewarded video listener, under the short name the shipped app calls it by.
package com.google.android.gms.ads.reward;

public interface d {
    /**
     * The ad was loaded.
     */
    void a();

    /**
     * The load failed with an error code.
     */
    void a(int errorCode);

    /**
     * The user earned the reward.
     */
    void a(b_2 reward);

    void b();

    void c();

    /**
     * The ad was closed.
     */
    void d();

    void e();

    void f();
}
