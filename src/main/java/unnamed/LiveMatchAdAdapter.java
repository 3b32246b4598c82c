/*
 * Shows push-message ads as RecyclerView rows. Callers fill the adapter with clear and addItems,
 * each row is inflated from one ad layout and filled by its holder's bind, and a row click opens
 * WebViewActivity with the row's title and the URL that bind stored. The holder's webUrl field is
 * the state shared between binding and clicking, so a click does something only after a bind that
 * set a non-empty URL. The context passed in must be an Activity, because the click handler casts
 * it to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.modules.main.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchAdAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PushMessageWrapper> items;

    public LiveMatchAdAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList<>();
    }

    /**
     * Neither clear nor addItems calls notifyDataSetChanged, so the RecyclerView shows the change
     * only after a notify call made elsewhere.
     */
    public void clear() {
        this.items.clear();
    }

    public void addItems(List<PushMessageWrapper> items) {
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same ad layout.
        return createAdViewHolder(parent, viewType);
    }

    public LiveMatchAdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, since RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.layout_live_match_time_line_ad_item, parent, false);
        return new LiveMatchAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LiveMatchAdViewHolder.
        bindAdViewHolder((LiveMatchAdViewHolder) holder, position);
    }

    public void bindAdViewHolder(LiveMatchAdViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    class LiveMatchAdViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView titleView;
        private TextView dateView;
        private TextView descriptionView;
        private ImageView coverView;
        /**
         * Set by bind and read by the click listener; it keeps the previous item's URL when bind
         * gets a null item or message.
         */
        private String webUrl;

        public LiveMatchAdViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_item_date);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_item_title);
            this.dateView = (TextView) itemView.findViewById(R.id.tv_item_news_date);
            this.coverView = (ImageView) itemView.findViewById(R.id.iv_item_thumb);
            this.descriptionView = (TextView) itemView.findViewById(R.id.tv_item_news_description);
            itemView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View v) {
                    // A null or empty URL makes the click a no-op.
                    if (StringUtils.isNotEmpty(webUrl)) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", titleView.getText().toString());
                        intent.putExtra("KEY_LIVE_MATCH_AD_URL", webUrl);
                        Navigator.launch((Activity) context, intent);
                    }
                }
            });
        }

        public void bind(PushMessageWrapper item) {
            // A null item or message returns without touching the views, so a recycled row keeps
            // its previous content.
            if (item != null && item.pushMessage != null) {
                // flag decides whether this row shows the time header; when false the view is
                // GONE, so it takes no space.
                if (item.flag) {
                    this.timeView.setVisibility(View.VISIBLE);
                    TimeFormatter formatter = new TimeFormatter(item.pushMessage.createDate);
                    this.timeView.setText(formatter.format(true));
                } else {
                    this.timeView.setVisibility(View.GONE);
                }

                this.titleView.setText(item.pushMessage.title);
                this.dateView.setText(DateFormats.CHINESE_DATE_FORMAT.format(item.pushMessage.createDate));
                // Without a cover URL the image is hidden, so it does not keep a recycled row's
                // earlier picture.
                if (StringUtils.isEmpty(item.pushMessage.coverImageUrl)) {
                    this.coverView.setVisibility(View.GONE);
                } else {
                    coverView.setVisibility(View.VISIBLE);
                    ImageDisplayHelper.displayCoverThumb(item.pushMessage.coverImageUrl, coverView);
                }
                this.descriptionView.setText(item.pushMessage.description);
                this.webUrl = item.pushMessage.webUrl;
            }
        }
    }
}
