/*
 * Immutable holder for one banner's display text, with equality, hashing and string form all based
 * on that single field, so two instances with equal text compare equal.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPresentModel{

    private final String text;

    public BannerPresentModel(String text){
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text=text;


}

    public final String getText(){
        return this.text;


}

    @Override
    public boolean equals(Object other){
        // Identity short-circuits to true; otherwise only another banner model with equal text
        // counts as equal.
        if(this!=other){
            if(other instanceof BannerPresentModel){
                BannerPresentModel model=(BannerPresentModel)other;
                if(Intrinsics.areEqual(this.text, model.text)){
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
        String text = this.text;

        return text!=null?text.hashCode():0;
    }

    @Override
    public String toString(){
        return "BannerPresentModel(text=" + this.text + ")";
    }

}
