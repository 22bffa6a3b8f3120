/*
 * Immutable wrapper around the list of banner present models shown on the main screen. Equality,
 * hashing and string form all delegate to that list, so two instances are equal when their lists
 * hold equal banners in the same order.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainScreenPresentModel{

    private final List<BannerPresentModel> banners;

    public MainScreenPresentModel(List<BannerPresentModel> banners){
        Intrinsics.checkParameterIsNotNull(banners,"banners");
        // The list is kept by reference, so later changes made through the caller's list show up
        // here.
        this.banners = banners;


}

    public final List<BannerPresentModel> getBanners(){
        return this.banners;


}

    @Override
    public boolean equals(Object other){
        if(this!=other){
            if(other instanceof MainScreenPresentModel){
                MainScreenPresentModel model=(MainScreenPresentModel)other;
                if(Intrinsics.areEqual(this.banners,model.banners)){
                    return true;


}
            }

            return false;


}
        else{
            return true;


}

}

    @Override
    public int hashCode(){
        List banners = this.banners;

        return banners!=null?banners.hashCode():0;
    }

    @Override
    public String toString(){
        return "MainScreenPresentModel(banners=" + this.banners + ")";
    }

}
