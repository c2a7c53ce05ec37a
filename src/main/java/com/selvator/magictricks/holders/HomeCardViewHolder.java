/*
 * Holds one home card row view; bind sets the card's getT() value as the title text and has Glide
 * load getI() into the thumbnail, looking both views up again on every bind.
 */
package com.selvator.magictricks.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvator.magictricks.R;
import com.selvator.magictricks.card.HomeCard;

public final class HomeCardViewHolder extends RecyclerView.ViewHolder {

    public HomeCardViewHolder(View itemView) {
      super(itemView);
    }

    public final void bind(HomeCard homeCard, Context context) {
      TextView homeTitle = itemView.findViewById(R.id.home_card_title);
      homeTitle.setText(homeCard.getT());

      ImageView homeThumb = itemView.findViewById(R.id.home_card_thumb);
      Glide.with(context).load(homeCard.getI()).into(homeThumb);
    }
  }
