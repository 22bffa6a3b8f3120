/*
 * Converts a main-screen model into its presentation form. Each banner's string resource id is
 * resolved to text through the context the provider returns, and the texts are wrapped in banner
 * present models inside one main-screen present model. The context is fetched again for every
 * banner, so a provider with no context yields empty text instead of failing.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner;

import android.content.Context;

import com.selbevik.customization.chargie.data.converter.Converter;
import com.selbevik.customization.chargie.context.ContextProvider;
import com.selbevik.customization.chargie.model.MainScreenBannerModel;
import com.selbevik.customization.chargie.model.MainScreenModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BannerMapper implements Converter<MainScreenModel, MainScreenPresentModel>{

    private final ContextProvider contextDelegate;

    public BannerMapper(ContextProvider contextDelegate){
        Intrinsics.checkParameterIsNotNull(contextDelegate,"contextDelegate");
        this.contextDelegate = contextDelegate;


}

    @Override
    public MainScreenPresentModel convert(MainScreenModel from){
        Intrinsics.checkParameterIsNotNull(from, "from");
        Iterable<MainScreenBannerModel> banners = (Iterable)from.getBanners();
        // Pre-sizes the list to the banner count when the iterable is a collection, and to 10
        // otherwise.
        int capacity = CollectionsKt.collectionSizeOrDefault(banners, 10);
        Collection models = (Collection) new ArrayList<>(capacity);

        for (MainScreenBannerModel banner : banners) {
            Context context = this.contextDelegate.getContext();
            String text;
            if (context == null || (text = context.getString(banner.getBannerText())) == null) {
                text = "";
            }

            models.add(new BannerPresentModel(text));
        }
        MainScreenPresentModel ret=new MainScreenPresentModel((List<BannerPresentModel>)(List)models);
        return ret;


}

}
