/*
 * Feeds a grid of effect cards to a RecyclerView and pads the list with blank spacer entries
 * depending on how many cards fall in the last row. updateItems records the raw item count,
 * rebuilds the backing list with spacers through insertSpacers and refreshes the whole list.
 * getItemViewType then uses that raw count modulo columnCount to tag spacers (1), a lone last card
 * (6) and ordinary cards (2). Each effect card holds a ViewSwitcher that cross-fades between two
 * faces. Tapping a chosen card flips it for the effect's duration and then flips it back, while
 * tapping any other card passes it to the replaceable onEffectClick callback.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.snackbar.ViewExtensionsKt;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EmptyPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.PresentModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final EffectAdapterCompanion Companion = new EffectAdapterCompanion(null);
    /**
     * Number of entries passed to the last updateItems call, counted before spacers are added. The
     * remainder checks in insertSpacers and getItemViewType use this count, not items.size().
     */
    private int dataSize;
    /**
     * Backing list shown to the RecyclerView, spacers included; it is cleared and refilled on
     * every update.
     */
    private final List<PresentModel> items;
    /**
     * Divisor in every remainder check, so it must be nonzero. A remainder of 2 is only possible
     * when it is at least 3.
     */
    private final int columnCount;
    private Function1<? super EffectPresentModel, Unit> onEffectClick;

    // Surrounds the last two items with spacers when the last row holds two of them.
    private List<PresentModel> insertSpacers(List<? extends PresentModel> data) {
        List<PresentModel> results = (List<PresentModel>) (new ArrayList<PresentModel>());
        results.addAll(data);
        // Example: 5 items with 3 columns gives remainder 2 and lastIndex 4, so one spacer goes in
        // at index 3 and another at the end, giving d0 d1 d2 S d3 d4 S. With remainder 0 or 1, or
        // with an empty list, the copy is returned unchanged.
        if (this.dataSize % this.columnCount == 2) {
            results.add(CollectionsKt.getLastIndex(data) + -1, new EmptyPresentModel());
            PresentModel spacer = (PresentModel) (new EmptyPresentModel());
            results.add(spacer);
        }

        return results;
    }
    public CardAdapter(int columnCount) {
        this.columnCount = columnCount;
        // Starts with a listener that ignores taps, so clicks before setOnEffectClick is called do
        // nothing.
        this.onEffectClick = NoOpAdapterListener.INSTANCE;
        this.items = (List<PresentModel>) (new ArrayList<PresentModel>());

    }


    public final Function1<EffectPresentModel, Unit> getOnEffectClick() {
        return (Function1<EffectPresentModel, Unit>) this.onEffectClick;
    }

    public final void setOnEffectClick(Function1<? super EffectPresentModel, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onEffectClick = listener;
    }

    public final void updateItems(List<? extends PresentModel> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Must be set before insertSpacers runs, because insertSpacers reads it.
        this.dataSize = data.size();
        this.items.clear();
        this.items.addAll(this.insertSpacers(data));
        // The whole list is refreshed because inserted spacers can shift every position after the
        // insertion point.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Both branches inflate the same layout. Only type 1 gets a SpacerViewHolder; types 2 and
        // 6 both get an EffectViewHolder.
        switch (viewType) {
            case 1:
                View spacerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.constraint_with_switcher, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(spacerView, "LayoutInflater.from(pare…_switcher, parent, false)");
                holder = (SpacerViewHolder)(new SpacerViewHolder(spacerView));
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.constraint_with_switcher, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_switcher, parent, false)");
                holder = (EffectViewHolder)(new EffectViewHolder(view));

        }

        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PresentModel item = this.items.get(position);
        // A holder and an item whose types disagree are left unbound instead of being cast.
        if (holder instanceof EffectViewHolder && item instanceof EffectPresentModel) {
            ((EffectViewHolder) holder).bindEffect((EffectPresentModel)item);
        } else if (holder instanceof SpacerViewHolder && item instanceof EmptyPresentModel) {
            ((SpacerViewHolder)holder).bind();
        }

    }

    @Override
    public int getItemViewType( int position) {
        int viewType;
        // Example with 3 columns: 6 items makes every position type 2. With 4 items, only the last
        // position is type 6. With 5 items, the two spacers are type 1 and the rest are type 2.
        if (this.dataSize % this.columnCount == 0) {
            viewType = 2;
        } else if (this.dataSize % this.columnCount == 1 && position == this.items.size() - 1) {
            viewType = 6;
        } else {
            if (this.dataSize % this.columnCount == 2) {
                viewType = !(this.items.get(position) instanceof EmptyPresentModel) ? 2 : 1;
            } else {
                viewType = 2;
            }
        }

        return viewType;
    }

    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        private boolean animating;

        public EffectViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Both 500 ms fades are set on the same switcher, which is looked up twice, so a flip
            // cross-fades its two children.
            ViewSwitcher inSwitcher = (ViewSwitcher) itemView.findViewById(R.id.switcher);
            Intrinsics.checkExpressionValueIsNotNull(inSwitcher, "itemView.switcher");
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(500);
            Animation animation = (Animation) fadeIn;
            inSwitcher.setInAnimation(animation);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ViewSwitcher outSwitcher = (ViewSwitcher) itemView.findViewById(R.id.switcher);
            Intrinsics.checkExpressionValueIsNotNull(outSwitcher, "itemView.switcher");
            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
            fadeOut.setDuration(500);
            animation = (Animation) fadeOut;
            outSwitcher.setOutAnimation(animation);
            this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // getOrNull returns null for a holder with no adapter position (-1) or a stale
                    // index, and the type check skips spacers; in either case the tap is dropped.
                    Object item = CollectionsKt.getOrNull(items, EffectViewHolder.this.getAdapterPosition());
                    EffectPresentModel effect = !(item instanceof EffectPresentModel) ? null : (EffectPresentModel) item;
                    if (effect != null){
                        EffectPresentModel.EffectState state = effect.getState();
                        EffectPresentModel.EffectState chosen = EffectPresentModel.EffectState.CHOSEN;
                        // A chosen card only plays its flip. A card in any other state goes to the
                        // listener, which decides what happens.
                        if (Intrinsics.areEqual(state, chosen)) {
                            animateOnce((long) effect.getElement().getDuration());
                        } else {
                            getOnEffectClick().invoke(effect);
                        }
                    }

                }
            }));
        }

        // Runs one flip at a time; calls made while a flip is pending are ignored.
        private void animateOnce(long delay) {
            if (!this.animating) {
                synchronized(this) {
                    this.animating = true;
                }
                // animating is cleared only by the runnable that scheduleFlip posts, after the
                // delay has passed.
                this.scheduleFlip(delay);
            }
        }

        private void scheduleFlip(long delay) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ViewSwitcher nextSwitcher = (ViewSwitcher) itemView.findViewById(R.id.switcher);
            // Switches to the other child at once. The posted runnable calls showNext again after
            // delay milliseconds, which returns to the first face because a ViewSwitcher has two
            // children.
            nextSwitcher.showNext();
            // A Handler built without a looper binds to the calling thread's looper, so this must
            // run on a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ViewSwitcher switcher = (ViewSwitcher) itemView.findViewById(R.id.switcher);
            Intrinsics.checkExpressionValueIsNotNull(switcher, "itemView.switcher");
            switcher.setEnabled(false);
            handler.postDelayed((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    View holderView = EffectViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(holderView, "itemView");
                    ViewSwitcher backSwitcher = (ViewSwitcher) holderView.findViewById(R.id.switcher);
                    backSwitcher.showNext();
                    // The flag is cleared last, after the switch back, so the next animateOnce
                    // call can start a new flip.
                    EffectViewHolder.this.animating = false;
                }
            }), delay);
        }

        public final void bindEffect(EffectPresentModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ImageView icon = (ImageView) itemView.findViewById(R.id.effect_ic);
            // getIcon and getAnimationId are used as resource ids. Glide decodes the animation
            // resource as a GIF into effect_anim.
            icon.setImageResource(model.getIcon());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            GifTypeRequest<Integer> request = Glide.with(itemView.getContext()).load(Integer.valueOf(model.getAnimationId())).asGif();
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            request.into((ImageView) itemView.findViewById(R.id.effect_anim));
            EffectPresentModel.EffectState state = model.getState();
            EffectPresentModel.EffectState expected = EffectPresentModel.EffectState.LOCKED;
            ImageView status;
            // LOCKED tilts the status icon to 135 degrees. Every other state resets the rotation
            // to 0, so a recycled view does not keep the tilt.
            if (Intrinsics.areEqual(state, expected)) {
                status = (ImageView) this.itemView.findViewById(R.id.ivStatus);
                Intrinsics.checkExpressionValueIsNotNull(status, "itemView.ivStatus");
                status.setRotation(135.0F);
            } else {
                status = (ImageView)this.itemView.findViewById(R.id.ivStatus);
                Intrinsics.checkExpressionValueIsNotNull(status, "itemView.ivStatus");
                status.setRotation(0.0F);
            }

            state = model.getState();
            expected = EffectPresentModel.EffectState.NONE;
            // NONE hides the status icon, and every other state shows it.
            if (Intrinsics.areEqual(state, expected)) {
                status = (ImageView)this.itemView.findViewById(R.id.ivStatus);
                Intrinsics.checkExpressionValueIsNotNull(status, "itemView.ivStatus");
                ViewExtensionsKt.setGone((View)status);
            } else {
                status = (ImageView)this.itemView.findViewById(R.id.ivStatus);
                Intrinsics.checkExpressionValueIsNotNull(status, "itemView.ivStatus");
                ViewExtensionsKt.setVisible((View)status);
            }
            // Only CHOSEN and LOCKED set an image, so other states keep whatever image the
            // recycled view last had. A CHOSEN card also starts its flip as soon as it is bound.
            switch (model.getState()) {
                case CHOSEN:
                    status = (ImageView)this.itemView.findViewById(R.id.ivStatus);
                    status.setImageResource(R.drawable.ic_check_circle_white_24dp);
                    this.animateOnce((long)model.getElement().getDuration());
                    break;
                case LOCKED:
                    status = (ImageView)this.itemView.findViewById(R.id.ivStatus);
                    status.setImageResource(R.drawable.ic_key);
                    break;
                default:
            }
        }
    }
    public final class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }



        public final void bind() {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Spacer entries carry no data, so binding only hides the inflated effect layout.
            ViewExtensionsKt.setInvisible(itemView);
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class EffectAdapterCompanion {
        private EffectAdapterCompanion() {
        }

        public EffectAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
    /**
     * Default onEffectClick: a singleton one-argument callback whose invoke casts its argument to
     * EffectPresentModel and returns Unit. A null argument or one of another type throws instead
     * of being ignored.
     */
    static final class NoOpAdapterListener extends Lambda implements Function1 {
        public static final NoOpAdapterListener INSTANCE;

        @Override
        public Object invoke(Object it) {

            this.ignore((EffectPresentModel)it);
            return Unit.INSTANCE;
        }

        public final void ignore(EffectPresentModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
        }

        static {
            NoOpAdapterListener instance = new NoOpAdapterListener();
            INSTANCE = instance;
        }

        NoOpAdapterListener(){
            super(1);
        }
    }
}
