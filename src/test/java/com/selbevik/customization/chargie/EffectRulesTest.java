/*
 * Checks the effect rules without the UI: the locked, plain or chosen state of each effect, the
 * order in which a group lists its effects, and the spacer items the card adapter adds to a short
 * last row. It also covers how unlocked ids are stored and read, the settings of a new install,
 * and how the animation is built from the chosen effect. Each test starts with a new data manager
 * through AppTestSupport.
 */
package com.selbevik.customization.chargie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.effect.ChargeEffect;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.data.effect.store.SharedPrefEffectIdStore;
import com.selbevik.customization.chargie.effect.DefaultEffectBuilder;
import com.selbevik.customization.chargie.service.ChargeAnimation;
import com.selbevik.customization.chargie.ui.mainactivity.banner.EffectItemMapper;
import com.selbevik.customization.chargie.ui.mainactivity.banner.EffectsGroupMapper;
import com.selbevik.customization.chargie.ui.mainactivity.effects.CardAdapter;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel.EffectState;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.PresentModel;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EffectRulesTest extends AppTestSupport {

    private static ChargeEffect effect(int id, ChargeEffect.EffectType type) {
        // Only id and type vary; the other arguments are the same for every test effect.
        return new ChargeEffect(id, "", 1f, R.raw.cross, R.drawable.ic_cross, type);
    }

    @Test
    public void rewardedEffectsAreLockedUntilUnlockedAndTheChosenOneShowsChosen() {
        EffectItemMapper mapper = new EffectItemMapper();
        List<Integer> unlocked = Collections.singletonList(3);
        // The second argument is the chosen id and the list holds the unlocked ids: rewarded id 2
        // is not in the list, so it maps to LOCKED.
        assertEquals(EffectState.LOCKED, mapper.map(effect(2, ChargeEffect.EffectType.REWARDED), 0, unlocked).getState());
        assertEquals(EffectState.NONE, mapper.map(effect(3, ChargeEffect.EffectType.REWARDED), 0, unlocked).getState());
        // Free id 4 maps to NONE even though it is not in the unlocked list.
        assertEquals(EffectState.NONE, mapper.map(effect(4, ChargeEffect.EffectType.FREE), 0, unlocked).getState());
        // Being chosen outranks being locked: the same locked id 2 shows CHOSEN once 2 is the
        // chosen id.
        assertEquals(EffectState.CHOSEN, mapper.map(effect(2, ChargeEffect.EffectType.REWARDED), 2, unlocked).getState());
    }

    @Test
    public void groupsListUnlockedEffectsFirstEachByTheirIds() {
        EffectGroup group = new EffectGroup(1, "group", Arrays.asList(
                effect(3, ChargeEffect.EffectType.REWARDED), effect(5, ChargeEffect.EffectType.FREE),
                effect(1, ChargeEffect.EffectType.REWARDED), effect(2, ChargeEffect.EffectType.FREE),
                effect(4, ChargeEffect.EffectType.REWARDED)));
        List<Integer> ids = new ArrayList<>();
        // Id 4 is the only unlocked rewarded effect, so the unlocked ones are 2, 4 and 5 together
        // with the free effects. They come first by id, then the locked 1 and 3.
        for (EffectPresentModel model : new EffectsGroupMapper().toModel(group, 0, Collections.singletonList(4)).getEffects()) {
            ids.add(model.getElement().getId());
        }
        assertEquals(Arrays.asList(2, 4, 5, 1, 3), ids);
    }

    private static List<Integer> viewTypes(int effects) {
        // Each free effect becomes one model, and the view type of every adapter position is read
        // back, spacers included, so the list can be longer than the effect count.
        CardAdapter adapter = new CardAdapter(3);
        List<PresentModel> models = new ArrayList<>();
        for (int id = 1; id <= effects; id++) {
            models.add(new EffectItemMapper().map(effect(id, ChargeEffect.EffectType.FREE), 0, Collections.emptyList()));
        }
        adapter.updateItems(models);
        List<Integer> types = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            types.add(adapter.getItemViewType(position));
        }
        return types;
    }

    @Test
    public void aLastRowOfTwoGetsSpacersAndALoneLastEffectTheWholeRow() {
        // Five effects make a full row of three cards of type 2, then a last row of two framed by
        // type 1 spacers, seven positions in all.
        assertEquals(Arrays.asList(2, 2, 2, 1, 2, 2, 1), viewTypes(5));
        // Four effects leave one alone in the last row, which gets type 6 instead of spacers;
        // three effects fill one row and add nothing.
        assertEquals(Arrays.asList(2, 2, 2, 6), viewTypes(4));
        assertEquals(Arrays.asList(2, 2, 2), viewTypes(3));
    }

    @Test
    public void unlockedIdsAreStoredJoinedAndReadBackSkippingWhatIsNoNumber() {
        SharedPrefEffectIdStore store = new SharedPrefEffectIdStore();
        assertTrue(store.getUnlockedEffectIds().isEmpty());
        store.unlockEffect(5);
        store.unlockEffect(12);
        store.unlockEffect(5);
        // Ids are joined with underscores in the order they were unlocked, and a repeated unlock
        // is kept as a duplicate.
        assertEquals("5_12_5", data().getUnlockedEffects());
        assertEquals(Arrays.asList(5, 12, 5), store.getUnlockedEffectIds());
        data().setUnlockedEffects("3_x_7");
        // Parts that are not numbers are skipped on reading, so 3_x_7 reads as 3 and 7.
        assertEquals(Arrays.asList(3, 7), store.getUnlockedEffectIds());
    }

    @Test
    public void aNewInstallReadsTheDefaultSettings() {
        // freshApp cleared the data manager, so these are the values read before anything is
        // stored.
        assertEquals(-1, data().getRightCoordinate(), 0);
        assertEquals(-1, data().getBottomCoordinate(), 0);
        assertEquals(-1, data().getCurrentX(), 0);
        assertEquals(-1, data().getCurrentY(), 0);
        assertTrue(data().isInfiniteLoop());
        assertFalse(data().isServiceActivated());
        assertFalse(data().isNotificationsSupported());
        assertFalse(data().isTransparentNavbar());
        assertEquals(100, data().getTransparencyLevel());
        assertEquals(54, data().getEffectSize());
        assertEquals(0, data().getChosenEffectId());
        assertEquals("", data().getUnlockedEffects());
    }

    @Test
    public void theAnimationIsTheChosenEffectsWithTheStoredLook() {
        data().setChosenEffectId(21);
        data().setEffectSize(74);
        data().setTransparencyLevel(80);
        data().setInfiniteLoop(false);
        ChargeAnimation animation = new DefaultEffectBuilder(data()).create(data(), ScreenRotation.PORTRAIT_NORMAL);
        // Effect 21 builds the anime_fire_2 animation with a 3000 ms duration, while size,
        // transparency and the loop setting are copied from the stored values.
        assertEquals(R.raw.anime_fire_2, animation.getAnimationResId());
        assertEquals(3000, animation.getDuration(), 0);
        assertEquals(74, animation.getSize());
        assertEquals(80, animation.getTransparency());
        assertFalse(animation.isInfinite());

        data().setChosenEffectId(99);
        // With id 99 chosen, the builder uses the anime_square animation.
        assertEquals(R.raw.anime_square,
                new DefaultEffectBuilder(data()).create(data(), ScreenRotation.PORTRAIT_NORMAL).getAnimationResId());
    }
}
