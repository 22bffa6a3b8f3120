/*
 * Builds the fixed catalog of charge effects that the topic provider groups into topics, split
 * into three lists whose ids run 1 to 19, 20 to 29 and 30 to 44, so no id repeats across the
 * catalog. Each entry pairs a raw resource with a drawable resource and marks itself FREE or
 * REWARDED. DefaultTopicProvider reads all three lists through the shared instance. The catalog
 * keeps no fields, so each getter builds new objects on every call and the order of calls does not
 * matter.
 */
package com.selbevik.customization.chargie.topics;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.effect.ChargeEffect;

import java.util.Arrays;
import java.util.List;

/**
 * Final with a private constructor, so code elsewhere can neither subclass it nor make a second
 * catalog.
 */
public final class ItemCatalog {

  /**
   * Created eagerly when the class loads; with the private constructor this is the only instance,
   * reached by DefaultTopicProvider as ItemCatalog.instance.
   */
  public static final ItemCatalog instance = new ItemCatalog();

  /**
   * Empty because the catalog has no fields to set up.
   */
  private ItemCatalog() {

  }

  /**
   * Returns 19 effects with ids 1 to 19, seven of them FREE (6, 7, 10, 16, 17, 18, 19) and the
   * rest REWARDED; DefaultTopicProvider files this list under the digital topic with group id 0.
   */
  public final List<ChargeEffect> getShapeItems() {
    // Arrays.asList gives a fixed-size list over a new array: callers may replace entries with
    // set, but add or remove throws UnsupportedOperationException. Entries keep the order written
    // here, which is ascending id.
    return Arrays.asList(new ChargeEffect(1, "", 2.0f, R.raw.mograph_square_orange,
        R.drawable.ic_ic_mograph_orange_square, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(2, "", 2.0f, R.raw.mograph_circle_orange,
            R.drawable.ic_mograph_orange_circle, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(3, "", 2.0f, R.raw.mograph_square_blue_yellow,
            R.drawable.ic_mograph_square_blue_yellow, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(4, "", 2.0f, R.raw.mograph_circle_blue_yellow,
            R.drawable.ic_mograph_circle_blue_yellow, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(5, "", 2.0f, R.raw.mograph_square_purple,
            R.drawable.ic_mograph_square_purple, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(6, "", 2.0f, R.raw.radar_green, R.drawable.ic_radar_green,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(7, "", 2.0f, R.raw.sphere_purple, R.drawable.ic_sphere_purple,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(8, "", 2.0f, R.raw.cross, R.drawable.ic_cross,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(9, "", 2.0f, R.raw.diamond, R.drawable.ic_diamond,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(10, "", 2.1f, R.raw.speedometer, R.drawable.ic_speedometer,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(11, "", 2.0f, R.raw.dial_spin, R.drawable.ic_dial_spin,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(12, "", 2.6f, R.raw.dial_spin_2, R.drawable.ic_dial_spin_2,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(13, "", 2.0f, R.raw.dial_spin_3, R.drawable.ic_dial_spin_3,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(14, "", 2.7f, R.raw.bubbles, R.drawable.ic_bubbles,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(15, "", 2.0f, R.raw.arrows, R.drawable.ic_arrows,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(16, "", 2.0f, R.raw.arrows2, R.drawable.ic_arrows_2,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(17, "", 2.0f, R.raw.comic_boom, R.drawable.ic_comic_boom,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(18, "", 2.0f, R.raw.anime_square, R.drawable.ic_square,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(19, "", 2.0f, R.raw.circle_splash, R.drawable.ic_circle_splash,
            ChargeEffect.EffectType.FREE));
  }

  /**
   * Returns 10 effects with ids 20 to 29, split evenly into five FREE and five REWARDED; the
   * provider places them in the fire sparks topic with group id 2, even though this getter comes
   * before the electric one here.
   */
  public final List<ChargeEffect> getFireItems() {

    // Ids 21 and 22 pass the int 3 for the float parameter, which Java widens to 3.0f, so they end
    // up as the same type as the float literals used elsewhere.
    return Arrays.asList(new ChargeEffect(20, "", 2.0f, R.raw.anime_fire,
            R.drawable.ic_anime_flame, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(21, "", 3, R.raw.anime_fire_2, R.drawable.ic_anime_fire_2,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(22, "", 3, R.raw.anime_metheor, R.drawable.ic_anime_metheor,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(23, "", 1.9f, R.raw.anime_fire_circle,
            R.drawable.ic_anime_fire_circle, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(24, "", 8.5f, R.raw.sparks_circle, R.drawable.ic_sparks_circle,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(25, "", 2.0f, R.raw.fire_blow_top, R.drawable.ic_fire_blow_top,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(26, "", 2.5f, R.raw.anime_explosion_0,
            R.drawable.ic_anime_explosion, ChargeEffect.EffectType.FREE),
        new ChargeEffect(27, "", 2.0f, R.raw.fireball, R.drawable.ic_fire_blow,
            ChargeEffect.EffectType.FREE),
        new ChargeEffect(28, "", 2.2f, R.raw.flame, R.drawable.ic_flame,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(29, "", 2.2f, R.raw.spark_blast, R.drawable.ic_spark_blast,
            ChargeEffect.EffectType.FREE));
  }

  /**
   * Returns 15 effects with ids 30 to 44, every one REWARDED, used by the provider as the energy
   * topic with group id 1.
   */
  public final List<ChargeEffect> getElectricItems() {

    // Ids continue straight on from getFireItems, which ends at 29; the next unused id across the
    // whole catalog is 45.
    return Arrays.asList(new ChargeEffect(30, "", 2.0f, R.raw.soul_blue, R.drawable.ic_soul_blue,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(31, "", 2.6f, R.raw.anime_energy_strike,
            R.drawable.ic_anime_energy, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(32, "", 1.8f, R.raw.anime_liquid_wave,
            R.drawable.ic_anime_liquid_wave, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(33, "", 2.4f, R.raw.anime_energy_steam,
            R.drawable.ic_anime_enegy_steam, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(34, "", 2.0f, R.raw.anime_electricity,
            R.drawable.ic_anime_electricity, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(35, "", 1.8f, R.raw.electricity_wave,
            R.drawable.ic_electricity_wave, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(36, "", 1.8f, R.raw.anime_electricity_3,
            R.drawable.ic_anime_electricity_2, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(37, "", 4.0f, R.raw.red_line, R.drawable.ic_red_line,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(38, "", 1.8f, R.raw.pink_line_loop, R.drawable.ic_pink_line_loop,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(39, "", 1.8f, R.raw.electricity, R.drawable.ic_elctricity,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(40, "", 1.8f, R.raw.plazma_blue, R.drawable.ic_plazma_blue,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(41, "", 1.8f, R.raw.bow_electric_blue,
            R.drawable.ic_bow_electric_blue, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(42, "", 1.8f, R.raw.electric_sparks_whirl_orange,
            R.drawable.ic_electric_sparks_whirl_orange, ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(43, "", 1.8f, R.raw.cloud_magic_blue, R.drawable.ic_cloud_magic_blue,
            ChargeEffect.EffectType.REWARDED),
        new ChargeEffect(44, "", 1.8f, R.raw.spiral_magic_blue,
            R.drawable.ic_spiral_magic_blue, ChargeEffect.EffectType.REWARDED));
  }
}
