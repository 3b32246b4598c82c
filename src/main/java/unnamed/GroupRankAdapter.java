/*
 * Expandable list adapter that shows ranked group rows as group items and tag titles as child
 * items. bindGroup and bindChild cast the generic holders to this adapter's two holder types and
 * hand them to the typed bind methods; the create methods inflate one layout per type.
 * GroupRankViewHolder fills in avatar, name, member count, a rank badge chosen by the item's
 * status, and a sport icon; a click on the row opens that group. GroupTagViewHolder sizes its text
 * row by whether the title is empty. The context is shared by both holders, and opening a group
 * casts it to Activity, so the adapter must be built with an Activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupRankType;
import com.braviro.bobo.protocol.match.PBSportType;

public class GroupRankAdapter extends ExpandableAdapter
{
  /**
   * Used for dp-to-pixel conversion in tag rows and, cast to Activity, for opening a group.
   */
  private Context context;
  private LayoutInflater inflater;

  public GroupRankAdapter(Context paramContext)
  {
    // Created once so every holder inflates its layout through the same inflater.
    this.inflater = LayoutInflater.from(paramContext);
    this.context = paramContext;
  }

  @Override
  public void bindGroup(BaseGroupViewHolder paramHolder, int paramInt, Object paramObject)
  {
    // paramHolder must be a GroupRankViewHolder, or the cast throws ClassCastException.
    bindGroupViewHolder((GroupRankViewHolder)paramHolder, paramInt, paramObject);
  }

  @Override
  public void bindChild(BaseChildViewHolder paramHolder, int paramInt, ListSection paramChildItem)
  {
    // The holder must come from createChildViewHolder, or the cast throws.
    bindTagViewHolder((GroupTagViewHolder)paramHolder, paramInt, (ChildItem) paramChildItem);
  }

  /**
   * Returns a GroupRankViewHolder from createGroupViewHolder, the holder type that bindGroup casts
   * to.
   */
  public BaseGroupViewHolder onCreateChildViewHolder(ViewGroup paramViewGroup)
  {
    return createGroupViewHolder(paramViewGroup);
  }

  @Override
  public BaseChildViewHolder createChildViewHolder(ViewGroup paramViewGroup)
  {
    return createTagViewHolder(paramViewGroup);
  }

  public GroupRankViewHolder createGroupViewHolder(ViewGroup paramViewGroup)
  {
    // attachToRoot is false: the parent only supplies layout params, and the list attaches the
    // view itself.
    return new GroupRankViewHolder(this.inflater.inflate(R.layout.groups_main_list_item, paramViewGroup, false));
  }

  public GroupTagViewHolder createTagViewHolder(ViewGroup paramViewGroup)
  {
    return new GroupTagViewHolder(this.inflater.inflate(R.layout.fragment_user_header, paramViewGroup, false));
  }

  public void bindGroupViewHolder(GroupRankViewHolder paramGroupRankViewHolder, int paramInt, Object paramObject)
  {
    GroupItem localGroupItem = (GroupItem)paramObject;
    // Logging happens before the null check, so null items are logged too.
    Logger.logDebug("onBindChildViewHolder:%s", localGroupItem);
    // A null item skips binding, so a recycled holder keeps what it showed before.
    if (localGroupItem != null)
      paramGroupRankViewHolder.bind(localGroupItem);
  }

  public void bindTagViewHolder(GroupTagViewHolder paramGroupTagViewHolder, int paramInt, ChildItem paramChildItem)
  {
    ChildItem localTagItem = paramChildItem;
    // A null child item is ignored and the holder keeps its previous content.
    if (localTagItem != null)
    {
      paramGroupTagViewHolder.bind(localTagItem);
      return;
    }
  }

  /**
   * Holds the views of one ranked group row and the item last bound to it, which the click handler
   * reads.
   */
  class GroupRankViewHolder extends BaseGroupViewHolder
  {
    ImageView avatarView;
    LinearLayout rankLayout;
    ImageView rankIcon;
    TextView nameView;
    ImageView sportIcon;
    TextView memberCountView;
    TextView rewardView;
    /**
     * Set by bind and read by openGroup; it stays null until the first bind.
     */
    GroupItem item;

    public GroupRankViewHolder(View view)
    {
      super(view);
      this.avatarView = ((ImageView)view.findViewById(R.id.src_over));
      this.sportIcon = ((ImageView)view.findViewById(2131755264));
      this.nameView = ((TextView)view.findViewById(2131755254));
      this.memberCountView = ((TextView)view.findViewById(2131755391));
      this.rewardView = ((TextView)view.findViewById(2131755788));
      // One listener per holder; because it reads the holder's current item, a click always opens
      // the group bound most recently.
      view.setOnClickListener(GroupRankClickListener.create(this));
    }

    public void bind(GroupItem rankItem)
    {
      // Stored before any view updates so a later click opens the group now on screen.
      this.item = rankItem;
      ImageLoader.displayCover(rankItem.group.avatar, this.avatarView);
      this.nameView.setText(rankItem.group.name);
      // Concatenating with "" gives a String; passing an int to setText would be treated as a
      // string resource id.
      this.memberCountView.setText("" + rankItem.group.memberCount);
      // the rank badge is shown only for ranked entries other than top groups
      if ((rankItem.getStatus() != PBGroupRankType.TOP_GROUP.getValue()) && (rankItem.getStatus() != 0))
      {
        // 0 is View.VISIBLE, so the badge shows for this ranked entry.
        this.rankLayout.setVisibility(0);
        // A message-count ranking gets its own badge style and shows the raw message count with no
        // unit formatting.
        if (rankItem.getStatus() == PBGroupRankType.MESSAGE_COUNT.getValue())
        {
          this.rankLayout.setBackgroundResource(R.drawable.avd_show_password_1);
          this.rankIcon.setBackgroundResource(2130839477);
          this.rewardView.setText("" + NullSafe.toInt(rankItem.group.messageCount));
        }
        else
        {
          // All other ranked statuses share one badge style and differ only in the number shown.
          this.rankLayout.setBackgroundResource(2130839677);
          this.rankIcon.setBackgroundResource(2130839476);
          if (rankItem.getStatus() == PBGroupRankType.REWARD_COUNT.getValue())
          {
            // Example: status equal to REWARD_COUNT takes this branch and shows rewardCount,
            // formatted by FormatUtils.formatCountWithUnit.
            this.rewardView.setText(FormatUtils.formatCountWithUnit(NullSafe.toInt(rankItem.group.rewardCount), 2));
          }
          else
          {
            // Reached by every ranked status that is neither MESSAGE_COUNT nor REWARD_COUNT, so
            // all of them show quizCoinCount.
            this.rewardView.setText(FormatUtils.formatCountWithUnit(NullSafe.toInt(rankItem.group.quizCoinCount), 2));
          }
        }
      }
      else
      {
        // Status 0 or TOP_GROUP: 8 is View.GONE, so the badge takes no space in the row.
        this.rankLayout.setVisibility(8);
      }
      // Runs for every status, so the sport icon is refreshed whichever badge branch was taken.
      bindSportIcon(rankItem.group);
    }

    /**
     * Shows the football or basketball icon for the group's current match; a null sport type or
     * any other value hides it.
     */
    private void bindSportIcon(PBGroup group)
    {
      // Checked first because intValue on a null Integer would throw NullPointerException.
      if (group.currentMatchSportType == null)
      {
        this.sportIcon.setVisibility(8);
      }
      else if (group.currentMatchSportType.intValue() == PBSportType.FOOTBALL_MATCH.getValue())
      {
        this.sportIcon.setVisibility(0);
        this.sportIcon.setImageResource(2130839412);
      }
      else if (group.currentMatchSportType.intValue() == PBSportType.BASKETBALL_MATCH.getValue())
      {
        this.sportIcon.setVisibility(0);
        this.sportIcon.setImageResource(2130839388);
      }
      else
      {
        this.sportIcon.setVisibility(8);
      }
    }

    void openGroup(View paramView)
    {
      // Throws ClassCastException if the adapter was built with a non-Activity context.
      Navigator.openGroup((Activity)GroupRankAdapter.this.context, this.item.group);
    }
  }

  /**
   * Holds the single text view of a child row and styles it by whether its title is empty.
   */
  class GroupTagViewHolder extends BaseChildViewHolder
  {
    private TextView tagText;

    public GroupTagViewHolder(View view)
    {
      super(view);
      this.tagText = ((TextView)view.findViewById(2131755565));
    }

    public void bind(ChildItem paramTagItem)
    {
      // "".equals avoids a NullPointerException on a null title; a null title takes the else
      // branch.
      if ("".equals(paramTagItem.getTitle()))
      {
        // -2 is WRAP_CONTENT for width; an empty title becomes a 13dp spacer row.
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-2, DeviceUtils.dpToPx(GroupRankAdapter.this.context, 13.0F));
        this.tagText.setLayoutParams(localLayoutParams2);
        // Clearing the drawable matters because a recycled holder may have shown a titled row with
        // the bottom drawable.
        this.tagText.setCompoundDrawables(null, null, null, null);
      }
      else
      {
        // A non-empty title gets a 30dp row with a drawable under the text.
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-2, DeviceUtils.dpToPx(GroupRankAdapter.this.context, 30.0F));
        Drawable localDrawable = ViewUtils.getDrawable(2130839688);
        int i = localDrawable.getMinimumWidth();
        int j = localDrawable.getMinimumHeight();
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size here.
        localDrawable.setBounds(0, 0, i, j);
        this.tagText.setLayoutParams(localLayoutParams1);
        this.tagText.setCompoundDrawables(null, null, null, localDrawable);
      }
      // Set in both branches, so an empty title shows as empty text in the spacer row.
      this.tagText.setText(paramTagItem.getTitle());
    }

    @Override
    @SuppressLint({"NewApi"})
    public void setExpanded(boolean paramBoolean)
    {
      super.setExpanded(paramBoolean);
    }

    public void onExpansionToggled(boolean paramBoolean)
    {
    }
  }
}
