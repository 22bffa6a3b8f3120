/*
 * Loads the selected charge effect from a Java-serialized EffectInfo kept in the app's private
 * data directory. It turns that EffectInfo into a ChargeEffect by looking up its title and index
 * in the effect catalog, and falls back to a fixed default when nothing can be read.
 */
package com.selbevik.customization.chargie.data.storage;

import android.content.Context;

import com.selbevik.customization.chargie.model.ChargeEffect;
import com.selbevik.customization.chargie.model.EffectInfo;
import com.selbevik.customization.chargie.snackbar.EffectCatalog;
import com.selbevik.customization.chargie.snackbar.EffectCatalogProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class FileEffectStore implements EffectStore {

    /**
     * Returns null when the file is missing or unreadable, or when it holds an unknown class;
     * try-with-resources closes both streams.
     */
    public Object readObject(String filename) {
        File dir = com.selbevik.customization.chargie.BaseApplication.getAppContext().getDir("data", Context.MODE_PRIVATE);
        File serializableFile = new File(dir, filename);
        Object object = null;

        try (FileInputStream in = new FileInputStream(serializableFile);
             ObjectInputStream ois = new ObjectInputStream(in)) {
            object = ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public ChargeEffect getCurrentEffect() {
        EffectInfo effectInfo = (EffectInfo) readObject("effect_id");
        // Nothing saved yet: fall back to the first effect of the default group
        if (effectInfo == null) {
            return EffectCatalogProvider.getEffectCatalog().get(EffectCatalog.fireSparksTopicName).get(0);
        } else {
            String title = effectInfo.getTitle();
            int id = effectInfo.getId();
            // The title picks the group and the id is used as a position, so id 2 picks the third
            // entry of that group.
            return EffectCatalogProvider.getEffectCatalog().get(title).get(id);
        }
    }
}
