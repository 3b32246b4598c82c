/*
 * RecyclerView adapter that lists leagues by name. A tap on a row opens LeagueIntegralActivity or
 * CupIntegralActivity, depending on the league type, and passes the tapped item along. setItems
 * swaps the data and triggers a full redraw; onCreateViewHolder and onBindViewHolder delegate to
 * the typed helpers below.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.modules.live.activity.integral.CupIntegralActivity;
import com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity;

import java.util.ArrayList;
import java.util.List;

public class LeagueIntegralAdapter extends RecyclerView.Adapter {
   private Context context;
   private LayoutInflater inflater;
   /**
    * Never null after construction or setItems. A non-empty list is kept by reference rather than
    * copied.
    */
   private List<LeagueItem> items;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((IntegralViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createItemViewHolder(parent, viewType);
   }

   public LeagueIntegralAdapter(Context context) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.items = new ArrayList<>();
   }

   public void bindViewHolder(IntegralViewHolder holder, int position) {
      if (holder instanceof IntegralViewHolder) {
         final LeagueItem item = this.getItem(position);
         if (item != null) {
            holder.nameView.setText(item.getPbLeague().name);
            // Each bind installs a listener for the item now shown, replacing whatever listener
            // the row had before. A recycled row therefore opens its current item, not the one it
            // showed earlier.
            holder.container.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  LeagueIntegralAdapter.this.openIntegralActivity(item, view);
               }
            });
         }
      }
   }

   public IntegralViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      // Passing the parent with attachToRoot false gives the row the parent's layout params and
      // leaves adding the view to RecyclerView.
      return new IntegralViewHolder(this.inflater.inflate(R.layout.item_league_integral, parent, false));
   }

   private LeagueItem getItem(int position) {
      LeagueItem item;
      if (this.items == null) {
         item = null;
      } else {
         // A position outside the list throws IndexOutOfBoundsException, as the List contract
         // requires.
         item = this.items.get(position);
      }

      return item;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void setItems(List<LeagueItem> items) {
      // A null or empty argument becomes a new empty list, so getItemCount always has a list to
      // size.
      if (items != null && items.size() != 0) {
         this.items = items;
      } else {
         this.items = new ArrayList<>();
      }

      this.notifyDataSetChanged();
   }

   private void openIntegralActivity(LeagueItem item, View view) {
      Intent intent;
      // A leagueType of 1 opens LeagueIntegralActivity, and any other value, for example 2, opens
      // CupIntegralActivity. A null leagueType throws NullPointerException when it is unboxed.
      if (item.getPbLeague().leagueType.intValue() == 1) {
         intent = new Intent(this.context, LeagueIntegralActivity.class);
      } else {
         intent = new Intent(this.context, CupIntegralActivity.class);
      }

      intent.putExtra("KEY_LEAGUE_INTEGRAL_DATA", item);
      // The adapter must be built with an Activity context; any other Context makes this cast
      // throw ClassCastException.
      Navigator.launch((Activity) this.context, intent);
   }

   public static class IntegralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private RelativeLayout container;
      private TextView nameView;

      public IntegralViewHolder(View view) {
         super(view);
         this.container = (RelativeLayout) view.findViewById(R.id.rl_league_integral_container);
         this.nameView = (TextView) view.findViewById(R.id.tv_league_integral_name);
         // The holder registers itself with an empty onClick, so a tap does nothing until
         // bindViewHolder replaces this listener.
         this.container.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
      }
   }
}
