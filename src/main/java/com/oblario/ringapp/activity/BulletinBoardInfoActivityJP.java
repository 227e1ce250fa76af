/*
 * Shows one notice's title and its Chinese and English title and content, taken from a static
 * field that show() fills. The screen closes itself if that field is empty. The back row finishes
 * it.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.bean.BlletinBoardBean;

public class BulletinBoardInfoActivityJP extends BaseActivity implements View.OnClickListener {

    /**
     * Shared across instances and never cleared here. It keeps the most recent notice passed to
     * show().
     */
    public static BlletinBoardBean.MsgdataBean item;

    public static void show(Context context, BlletinBoardBean.MsgdataBean item1) {
        Intent intent = new Intent(context, BulletinBoardInfoActivityJP.class);
        context.startActivity(intent);

        // Assigning after startActivity still works, because the new activity's initWidget runs
        // later on the main thread.
        item = item1;
    }

    @BindView (R.id.rl_back)
    RelativeLayout rl_back;
    @BindView (R.id.tv_title)
    TextView tv_title;
    @BindView (R.id.tv_title_cn)
    TextView tv_title_cn;
    @BindView (R.id.tv_content_cn)
    TextView tv_content_cn;
    @BindView (R.id.tv_title_eh)
    TextView tv_title_eh;
    @BindView (R.id.tv_content_eh)
    TextView tv_content_eh;




    @Override
    protected void initWidget() {
        super.initWidget();

        // Nothing to show when the activity is recreated without a preceding show() call.
        if (item == null) {
            finish();
            return;
        }

        // Each text view is filled only if its value is non-null. Otherwise it keeps its layout
        // text.
        if (item.getTitle() != null) {
            tv_title.setText(item.getTitle());
        }

        if(item.getChtitle()!=null){
            tv_title_cn.setText(item.getChtitle());
        }
        if(item.getChcontent()!=null){
            tv_content_cn.setText(item.getChcontent());
        }

        if(item.getEntitle()!=null){
            tv_title_eh.setText(item.getEntitle());
        }

        if(item.getEncontent()!=null){
            tv_content_eh.setText(item.getEncontent());
        }

    }




    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // Only the back row is registered, so any other id does nothing.
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

        }
    }



    @Override
    protected int getContentView() {
        return R.layout.lay_bulletin_board_info_jp;
    }



}
