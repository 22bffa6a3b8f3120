/*
 * Declares the source of effect topics that DefaultTopicProvider implements.
 */
package com.selbevik.customization.chargie.topics;

import com.selbevik.customization.chargie.data.effect.EffectGroup;

import java.util.List;

public interface TopicProvider {

    public List<EffectGroup> getTopics();


}
