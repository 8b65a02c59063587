/*
 * Binds a list of SubscriptionOrderBean rows into cards showing name, whole-number cost and a
 * summary, and keeps exactly one row selected. Selection lives in two places at once: each bean's
 * checked flag, which drives the card background, and selectedPosition, which tells a click on the
 * already chosen row to do nothing. A click checks its row, unchecks every other bean and then
 * rebinds the whole list, so backgrounds and the positions captured by the click listeners are
 * rebuilt together.
 */
package com.wd.shucn.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.SubscriptionOrderBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SubscriptionOrderAdapter extends RecyclerView.Adapter<SubscriptionOrderAdapter.SubscriptionViewHolder> {
    public List<SubscriptionOrderBean> items;
    /**
     * Starts at 0, so a click on row 0 is ignored until another row has been selected.
     */
    public AtomicInteger selectedPosition=new AtomicInteger(0);
    public Context context;

    public SubscriptionOrderAdapter(Context context, List<SubscriptionOrderBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
  public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
      final SubscriptionOrderBean subscriptionOrderBean = items.get(position);
      holder.nameView.setText(subscriptionOrderBean.typeName);
      // The cost goes through Float and then intValue, which truncates toward zero, so 12.9 is
      // shown as 12.
      holder.costView.setText(String.valueOf(Float.valueOf(subscriptionOrderBean.cost).intValue()));
      // A non-empty server summary is shown as is; otherwise the summary is built from the coin
      // counts below.
      if (!TextUtils.isEmpty(subscriptionOrderBean.typeSummary)){
          holder.summaryView.setText(subscriptionOrderBean.typeSummary);
      }else{
          if (subscriptionOrderBean.coins==0&&subscriptionOrderBean.freeCoins==0){
              holder.summaryView.setText("");
          }else {
              // With coins 100 and freeCoins 20 this builds "100 金币 + 20 免费币"; the " + " separator
              // is added only when a coin part already precedes the free coin part.
              StringBuilder summaryText = new StringBuilder();
              ForegroundColorSpan coinForegroundColorSpan=null,freeCoinForegroundColorSpan=null;
              if (subscriptionOrderBean.coins!=0){
                  summaryText.append(subscriptionOrderBean.coins);
                  summaryText.append(" ");
                  summaryText.append("金币");
                  coinForegroundColorSpan=new ForegroundColorSpan(0xFF3390FE);
              }
              if (subscriptionOrderBean.freeCoins!=0){
                  if (summaryText.toString().length()!=0){
                      summaryText.append(" + ");
                  }
                  summaryText.append(subscriptionOrderBean.freeCoins);
                  summaryText.append(" ");
                  summaryText.append("免费币");
                  freeCoinForegroundColorSpan=new ForegroundColorSpan(0xFF3390FE);
              }
              SpannableString spannableString =new SpannableString(summaryText.toString());
              if (coinForegroundColorSpan!=null){
                  // The span covers the digits of the count, located by the first place that
                  // number's text occurs in the summary.
                  spannableString.setSpan(coinForegroundColorSpan,summaryText.indexOf(String.valueOf(subscriptionOrderBean.coins)),summaryText.indexOf(String.valueOf(subscriptionOrderBean.coins))+String.valueOf(subscriptionOrderBean.coins).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              if (freeCoinForegroundColorSpan!=null){
                  // This searches the whole summary, coin part included, for the first occurrence
                  // of the free coin number.
                  spannableString.setSpan(freeCoinForegroundColorSpan,summaryText.indexOf(String.valueOf(subscriptionOrderBean.freeCoins)),summaryText.indexOf(String.valueOf(subscriptionOrderBean.freeCoins))+String.valueOf(subscriptionOrderBean.freeCoins).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              holder.summaryView.setText(spannableString);
          }
      }
      // The checked state handled below sets the background of this same list_item view again, so
      // the selection look is what ends up shown.
      holder.listItemView.setBackground(DrawableUtils.createRoundRectDrawable(DensityUtils.dip2pxHasZoom(1.0F), DensityUtils.dip2pxHasZoom(4.0F), ThemeUtils.resolveColorAttr(context,R.attr.divider), ThemeUtils.getWindowBackgroundColor(context)));
      ConstraintLayout listItem=holder.itemView.findViewById(R.id.list_item);
     // Checked rows use a VIP or normal checked drawable; unchecked rows get a 1px-stroke rounded
     // rectangle in the divider colour.
     if (subscriptionOrderBean.isChecked()){
         if (subscriptionOrderBean.isVip){
             listItem.setBackground(context.getResources().getDrawable(R.drawable.bg_subscription_vip_checked));
         }else{
             listItem.setBackground(context.getResources().getDrawable(R.drawable.bg_subscription_normal_checked));
         }
     }else{
         listItem.setBackground(DrawableUtils.createRoundRectDrawable(1, DensityUtils.dip2pxHasZoom(4.0F), ThemeUtils.resolveColorAttr(context, R.attr.divider), ThemeUtils.getWindowBackgroundColor(context)));
     }

      if (subscriptionOrderBean.isVip){
          holder.costView.setTextColor(0xFFCDAA61);
          holder.coinIconView.setTextColor(0xFFCDAA61);
          holder.summaryView.setTextColor(0xFF3390FE);
      }else{ 
          holder.costView.setTextColor(0xFF3390FE);
          holder.coinIconView.setTextColor(0xFF3390FE);
      }
      // single selection: checking an item unchecks all others
      listItem.setOnClickListener(v->{
          // Clicking the row that is already selected leaves the selection as it is.
          if (selectedPosition.get() == position) {
              return;
          }
          // The clicked row is not the selected one, so an unchecked bean becomes checked here and
          // its position is recorded before the loop clears the rest.
          subscriptionOrderBean.setChecked(!subscriptionOrderBean.isChecked());
          if (subscriptionOrderBean.isChecked()){
              selectedPosition.set(position);
          }
          for (int i=0;i<getItemCount();i++) {
              if (i!=selectedPosition.get()){
                  items.get(i).setChecked(false);
              }
          }
          // A full rebind refreshes every card's background and rebinds each listener with its
          // current position.
          notifyDataSetChanged();
      });
  }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_order, parent, false);
        return new SubscriptionViewHolder(view);
    }

    public void setItems(List<SubscriptionOrderBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<SubscriptionOrderBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the child views once per inflated row so binds reuse them.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView summaryView;
        public TextView costView;
        public TextView coinIconView;
        public TextView tagView;
        public TextView badgeView;
        public View listItemView;
        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            summaryView = itemView.findViewById(R.id.summary);
            coinIconView = itemView.findViewById(R.id.coin_icon);
            costView = itemView.findViewById(R.id.cost);
            listItemView = itemView.findViewById(R.id.list_item);
        }
    }
}
