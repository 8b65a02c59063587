/*
 * Lists text-replacement rules, each with an enable checkbox, an edit button and a delete button,
 * plus drag reordering through the touchCallback that getTouchCallback exposes. Every change goes
 * back to SourceReplaceActivity. Toggles and moves call saveRules, toggles and setRules refresh
 * its all-enabled state, edits open its rule editor, and a delete passes the rule to saveRule
 * before the rule leaves the list.
 */
package com.wd.shucn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;
import com.wd.shucn.activity.replace.SourceReplaceActivity;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.callback.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReplaceRegAdapter extends RecyclerView.Adapter<ReplaceRegAdapter.RuleViewHolder> {
    public SourceReplaceActivity activity;
    public ItemTouchCallback.OnItemTouchCallbackListener touchCallback = new ItemTouchCallback.OnItemTouchCallbackListener() {
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            // Swaps the two rules in the list, and each swap is saved at once through saveRules.
            Collections.swap(rules, srcPosition, targetPosition);
            notifyItemMoved(srcPosition, targetPosition);
            // Both rows are rebound because their click listeners captured the old positions at
            // bind time.
            notifyItemChanged(srcPosition);
            notifyItemChanged(targetPosition);
            activity.saveRules();
            return true;
        }

        @Override
        public void onSwiped(int position) {
        }
    };
    public List<ReplaceRuleBean> rules;

    public ReplaceRegAdapter(SourceReplaceActivity activity) {
        this.activity = activity;
        this.rules = new ArrayList<>();
    }


    public List<ReplaceRuleBean> getRules (){
        return rules;
    }
    @Override
    public int getItemCount() {
        return rules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        holder.enableBox.setText(rules.get(position).getReplaceSummary());
        holder.enableBox.setChecked(rules.get(position).getEnable());
        CompoundButtonCompat.setButtonTintList(holder.enableBox, DrawableUtils.getTintList(activity));
        holder.enableBox.setOnClickListener((view) -> {
            // By the time of the click the box has already toggled, so isChecked gives the new
            // state.
            rules.get(position).setEnable(holder.enableBox.isChecked());
            activity.updateAllEnabled();
            activity.saveRules();
        });

        holder.editButton.setOnClickListener((view) -> {
            activity.showRuleEditor(rules.get(position));
        });

        holder.deleteButton.setOnClickListener((view) -> {
            activity.saveRule(rules.get(position));
            rules.remove(position);
            // A full refresh rather than notifyItemRemoved, so every row rebinds with its shifted
            // position.
            notifyDataSetChanged();
        });
    }

    public ItemTouchCallback.OnItemTouchCallbackListener getTouchCallback() {
        return touchCallback;
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewReturn = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_rule, parent, false);
        return new RuleViewHolder(viewReturn);
    }

    /**
     * Copies the items into the existing list, so the list returned by getRules stays the same
     * object.
     */
    public void setRules(List<ReplaceRuleBean> items) {
        rules.clear();
        rules.addAll(items);
        notifyDataSetChanged();
        activity.updateAllEnabled();
    }

    public class RuleViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox enableBox;
        public ImageView editButton;
        public ImageView deleteButton;

        public RuleViewHolder(View itemView) {
            super(itemView);
            enableBox = itemView.findViewById(R.id.cb_replace_rule);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }
}
