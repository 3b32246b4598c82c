/*
 * First step of group creation, marked deprecated. It lists group types from groupAccessHelper,
 * and when one is tapped it asks the group service whether the current user may create a group.
 * Only a successful reply opens the second step, which reuses this activity's own intent with the
 * chosen type added as an extra. setupToolbar sets the content view, initAdapter finds the list
 * and fills the adapter, and loadData attaches the click handler, so each step depends on the one
 * before.
 */
package com.braviro.bobo.modules.groups.activity.create;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGroupType;

import unnamed.AbstractResponseListener;
import unnamed.AdapterViewHolderFactory;
import unnamed.BaseListAdapter;
import unnamed.DeviceUtils;
import unnamed.RedPackListAdapter;
import unnamed.ResponseCallback;
import unnamed.BaseViewHolder;
import rx.functions.Action1;

/**
 * 创建群第一步
 */
@Deprecated
public class GroupsCreateFirstActivity extends BaseActivity {

    /**
     * Found in initAdapter, so it is null until that call has run.
     */
    private ListView listView;

    /**
     * Holds the group types; onItemClick looks up the tapped type here.
     */
    private BaseListAdapter<PBGroupType> adapter;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.groups_create_first_activity);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        listView = (ListView) findViewById(R.id.groups_list); //初始化控制
        topBarHandler.setTitle(R.string.create_group_guide_1);
        adapter = new RedPackListAdapter<>(this,
            new AdapterViewHolderFactory<PBGroupType>() {
                @Override
                public void bindViewHolder(BaseViewHolder<PBGroupType> holder,
                    int position,
                    PBGroupType item) {
                    TextView textView = (TextView) holder.getView(R.id.item_content);
                    textView.setText(item.name);
                }

                @Override
                public BaseViewHolder createViewHolder(Context context,
                    int position,
                    PBGroupType item) {
                    return new BaseViewHolder<>(View
                        .inflate(context, R.layout.groups_create_first_item, null));
                }
            });
        // The types are read once here and are not refreshed while the screen is open.
        adapter.setData(appComponent().groupAccessHelper().getGroupTypes());
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        listView.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void releaseResources() {

    }

    private void onItemClick(AdapterView<?> parent,
        View view,
        int position,
        long id) {
        // The row id, not the position, is used as the adapter index; negative ids are ignored.
        if (id < 0) {
            return;
        }
        // The type is captured before the async check so that the callback opens the step for the
        // tapped row.
        final PBGroupType groupType = adapter.getItem((int) id);
        requestCreate(isCanCreate -> openSecondStep(groupType, isCanCreate));
    }

    /**
     * step 2: select sport type
     */
    private void openSecondStep(PBGroupType groupType, Boolean isCanCreate) {
        // A null result is treated the same as a refusal.
        if (isCanCreate == null || !isCanCreate) {
            return;
        }
        // Changing and relaunching this activity's own intent carries any extras that opened this
        // screen into GroupsCreateSecondActivity, alongside SPORT_TYPE_SELECT.
        getIntent().putExtra("SPORT_TYPE_SELECT", groupType.type);
        getIntent().setClass(this, GroupsCreateSecondActivity.class);
        startActivity(getIntent());
    }

    /**
     * Any success response yields true and any error yields false; the response body, code and
     * message are ignored in both cases.
     */
    private void requestCreate(Action1<Boolean> callback) {
        appComponent().groupService()
            .canUserCreateGroup(appComponent().userSession().getUserId(),
                new ResponseCallback<PBMessageResponse>() {
                    @Override
                    public void onSuccessResponse(PBMessageResponse messageResponse,
                        int resultCode,
                        String resultMessage) {
                        handleSuccess(messageResponse, resultCode, resultMessage);
                    }

                    @Override
                    public void onError(PBMessageResponse messageResponse,
                        int resultCode,
                        String resultMessage) {
                        handleError(messageResponse, resultCode, resultMessage);
                    }

                    public void handleSuccess(PBMessageResponse messageResponse,
                        int resultCode,
                        String resultMessage) {
                        callback.call(true);
                    }

                    public void handleError(PBMessageResponse messageResponse,
                        int resultCode,
                        String resultMessage) {
                        callback.call(false);
                    }
                });
    }

}
