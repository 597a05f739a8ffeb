/*
 * Shows PaperInfo items as practice-paper rows bound through ItemHistoryPracticeBinding. Each
 * PaperViewHolder attaches the shared click listener to its exercise button once, and bind sets
 * the title, star rating, attempt count and the button type from the paper's lock, record and done
 * state. bind also stores the paper in tags on the row and on the button, so whoever handles the
 * click can tell which paper was tapped. It also flags papers that appear in the equity card's
 * benefit paper list, reading the card from EquityCardManager's singleton at bind time.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel;
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits;
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager;
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

import app.ui.binding.ItemHistoryPracticeBinding;

public class PaperInfoAdapter extends AbstractBaseRecycleViewAdapter<PaperInfo> {
    private long categoryId;
    private View.OnClickListener itemClickListener;

    public PaperInfoAdapter(Context context, long categoryId, View.OnClickListener itemClickListener) {
        super(context);
        this.categoryId = categoryId;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof PaperViewHolder) {
            PaperViewHolder viewHolder = (PaperViewHolder) holder;
            PaperInfo item = getItem(position);
            viewHolder.bind(item);
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids are list positions, not paper ids.
        return i;
    }

    @NonNull
    @Override
    public PaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new PaperViewHolder(
                ItemHistoryPracticeBinding.inflate(layoutInflater, parent, false),
                itemClickListener
        );
    }

    class PaperViewHolder extends RecyclerView.ViewHolder {
        private ItemHistoryPracticeBinding binding;

        PaperViewHolder(ItemHistoryPracticeBinding binding, View.OnClickListener mItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // The same listener goes on every holder; which paper it acts on comes from the tag
            // that bind sets on the button.
            binding.tvExerciseView.setOnClickListener(mItemClickListener);
        }

        public void bind(PaperInfo paperInfo) {
            binding.tvExamName.setText(paperInfo.title);
            // level is shifted by one, so a level of 0 shows one star.
            binding.ratingBar.setRating(paperInfo.level + 1);

            // The checks run in priority order: a locked paper shows activation even if it has a
            // record, then a paper with a record shows continue, then a done paper shows redo, and
            // any other paper shows exercise.
            if (paperInfo.is_lock == 1) {
                binding.tvExerciseView.setType(ExerciseButtonType.TYPE_ACTIVATION);
            } else if (paperInfo.getExerciseRecord() != null) {
                binding.tvExerciseView.setType(ExerciseButtonType.TYPE_CONTINUE);
            } else if (paperInfo.isDoneStatus()) {
                binding.tvExerciseView.setType(ExerciseButtonType.TYPE_REDO);
            } else {
                binding.tvExerciseView.setType(ExerciseButtonType.TYPE_EXERCISE);
            }
            binding.ratingBar.setRating(paperInfo.level + 1);
            binding.getRoot().setTag(paperInfo);
            binding.tvExerciseView.setTag(paperInfo);
            // Both flag tags are cleared on every bind so a recycled holder does not keep the
            // previous paper's equity card flags.
            binding.tvExerciseView.setTag(R.id.tag_need_open_equity_card, null);
            binding.tvExerciseView.setTag(R.id.tag_show_plus_icon, null);

            binding.tvCount.setText(paperInfo.getRealPeopleNum() + "人已做");

            binding.groupEquityCardMark.setVisibility(View.GONE);//默认不显示

            EquityCardInfoModel equityCard = EquityCardManager.Companion.getInstance().getEquityCardInfo();
            // Only when the card exists, has these benefits, and its non-empty paper id list
            // contains this paper's id, compared as a Long, does the row get the plus flag, the
            // mark and the alternate button colours.
            if (equityCard != null && equityCard.hasDraleLorBenefits()){
                PlusBenefits draleLorBenefits = equityCard.getDraleLorBenefits();
                if (((draleLorBenefits.getPaperIdList() != null) && (draleLorBenefits.getPaperIdList().size() > 0))
                        && (draleLorBenefits.getPaperIdList().contains(Long.valueOf(paperInfo.getPaperId())))) {
                    binding.tvExerciseView.setTag(R.id.tag_show_plus_icon, true);

                    //需要开通权益卡
                    UserEquityCardModel userEquityCard = EquityCardManager.Companion.getInstance().getUserEquityCard();
                    // The open-card flag is added only when the user's card also reports that it
                    // must be opened; both flags stay on the button as tags for the click handler.
                    if (userEquityCard != null && userEquityCard.isNeedOpenEquityCard()) {
                        binding.tvExerciseView.setTag(R.id.tag_need_open_equity_card, true);
                    }

                    //显示权益卡标识
                    binding.groupEquityCardMark.setVisibility(View.VISIBLE);
                    binding.tvExerciseView.setBackground(
                            binding.tvExerciseView.getContext().getResources().getDrawable(R.drawable.exercise_tv_equity_card_mark_bg)
                    );

                    ExerciseTextView exerciseView = binding.tvExerciseView;
                    exerciseView.setTextColor(exerciseView.getResources().getColor(R.color.equity_card_exercise_color));
                }
            }
        }
    }
}
