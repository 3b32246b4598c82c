/*
 * Lets the user file a complaint against a group. The group passed in the intent under
 * KEY_GROUP_REPORT is shown by name and creator. The button sends the trimmed text to the group
 * service, closing the screen after a successful complaint. The hooks do the work their code
 * shows, not their names: setupToolbar inflates the layout, initAdapter binds the views, loadData
 * wires the button and releaseResources reads the group and fills the labels.
 */
package com.braviro.bobo.modules.groups.activity.report;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBComplaint;
import com.qiniu.R;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

public class GroupReportActivity extends BaseActivity {

    private EditText et_group_report;
    private Button b_group_report;
    private TextView tv_group_name;
    private TextView tv_creater_name;

    private PBGroup group = null;

    @Override public void setupToolbar() {
        setContentView(R.layout.activity_group_report);
    }

    @Override public void initAdapter() {
        topBarHandler.setTitle(R.string.str_report);
        tv_group_name = (TextView) findViewById(R.id.tv_group_name);
        tv_creater_name = (TextView) findViewById(R.id.tv_creater_name);
        et_group_report = (EditText) findViewById(R.id.et_group_report);
        b_group_report = (Button) findViewById(R.id.btn_group_report);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override public void loadData() {
        b_group_report.setOnClickListener(v -> {

            String content = et_group_report.getText().toString().trim();
            // Input of only spaces trims to an empty string, so it shows a toast and sends
            // nothing.
            if (content.length() <= 0) {
                ToastUtils.showBottomToast("请输入举报内容");
                return;
            }

            // Only the group id is copied into the request group. The screen is closed only from
            // onSuccess.
            appComponent().groupService().complainGroup(content, new PBGroup.Builder().groupId(group.groupId).build(), new ResponseCallback<PBComplaint>() {
                @Override public void onSuccess(PBComplaint pbComplaint, int resultCode, String resultMessage) {
                    ToastUtils.showBottomToast("举报成功");
                    GroupReportActivity.this.finish();
                }
            });
        });
    }

    @Override public void releaseResources() {
        group = (PBGroup) getIntent().getSerializableExtra("KEY_GROUP_REPORT");
        Logger.logDebug("getPbGroup:%s", group);
        // A missing extra closes the screen before any label is filled.
        if (group == null) {
            finish();
            return;
        }
        tv_creater_name.setText(group.createUser.userName);
        tv_group_name.setText(group.name);
    }
}
