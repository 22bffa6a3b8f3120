/*
 * Presents one group of effects, picked by its index in the repository, to an EffectsView.
 * refreshCard reads the group, the chosen effect id and the unlocked ids from the repository, has
 * EffectsGroupMapper turn them into a model and renders that model. It runs on onStart and again
 * after each new choice. handleEffect acts on a tapped effect according to its state and forwards
 * it to a replaceable listener, which defaults to a no-op.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects;

import com.selbevik.customization.chargie.ui.base.BasePresenter;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.data.effect.EffectRepository;
import com.selbevik.customization.chargie.data.effect.EffectRepositoryImpl;
import com.selbevik.customization.chargie.ui.mainactivity.banner.EffectsGroupMapper;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EffectPresenter extends BasePresenter<EffectsView> {
    /**
     * Index into repository.getGroups(); it must name an existing group or refreshCard fails.
     */
    private final int position;
    private Function1<? super EffectPresentModel, Unit> effectListener;
    private final EffectsGroupMapper mapper;
    /**
     * The same view passed to the superclass, kept here for render calls.
     */
    private final EffectsView cardView;
    private final EffectRepository repository;

    private final void refreshCard() {
        EffectsView view = this.cardView;
        EffectsGroupMapper groupMapper = this.mapper;
        EffectRepository effectRepository = this.repository;
        // The chosen and unlocked ids are read fresh on every call, so each render reflects the
        // repository as it is at that moment.
        view.render(groupMapper.toModel((EffectGroup) effectRepository.getGroups().get(this.position), effectRepository.getChosenEffectId(), this.repository.getUnlockedEffectIds()));
    }

    @Override
    public void onStart() {
        this.refreshCard();
    }

    @Override
    public void onStop() {
    }

    public final void setEffectListener(Function1<? super EffectPresentModel, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.effectListener = listener;
    }

    public final void handleEffect(EffectPresentModel effect) {
        Intrinsics.checkParameterIsNotNull(effect, "effect");
        // NONE stores the choice, re-renders and then notifies the listener. LOCKED only notifies
        // it. Any other state, such as CHOSEN, does nothing.
        switch (effect.getState()) {
            case NONE:
                this.repository.setChosenEffectId(effect.getElement().getId());
                // The card is re-rendered before the listener runs, so it already shows the new
                // choice when the listener receives the effect.
                this.refreshCard();
                this.effectListener.invoke(effect);
                break;
            case LOCKED:
                this.effectListener.invoke(effect);
                break;
            default:
        }
    }

    public EffectPresenter(EffectsView view, int position, EffectsGroupMapper mapper, EffectRepository repository) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.cardView = view;
        this.position = position;
        this.mapper = mapper;
        this.repository = repository;
        this.effectListener = EffectPresenter.NoOpEffectListener.INSTANCE;
    }

    // Uses the default mapper and repository for the arguments flagged in the mask.
    public EffectPresenter(EffectsView view, int position, EffectsGroupMapper mapper, EffectRepository repository,
            int mask, DefaultConstructorMarker marker) {
        // Bit 4 (mapper) and bit 8 (repository) select the defaults, and other bits change
        // nothing. For example, mask 12 replaces both arguments, while mask 4 replaces the mapper
        // and keeps the given repository.
        this(view, position, (mask & 4) != 0 ? new EffectsGroupMapper(null, 1, null) : mapper,
                (mask & 8) != 0
                ? (EffectRepository) new EffectRepositoryImpl(null, null, 3, null) : repository);
    }

    /**
     * Default listener: it casts its argument to EffectPresentModel, rejects null and returns Unit
     * with no other effect.
     */
    static final class NoOpEffectListener extends Lambda implements Function1 {
        public static final NoOpEffectListener INSTANCE;

        @Override
        public Object invoke(Object p1) {
            EffectPresentModel effectPresentModel = (EffectPresentModel)p1;
            this.ignore((EffectPresentModel)effectPresentModel);
            return Unit.INSTANCE;
        }

        public final void ignore(EffectPresentModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
        }

        static {
            NoOpEffectListener instance = new NoOpEffectListener();
            INSTANCE = instance;
        }

        NoOpEffectListener() {
            super(1);
        }
    }
}
