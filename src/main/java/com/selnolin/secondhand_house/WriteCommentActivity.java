/*
 * Lets the user rate two people tied to an order, each with a star bar and a text box, and post
 * both reviews to the server. onCreate binds the views. The no-argument init_title override fills
 * the two labels from the "agent" and "warrant" intent extras and hooks both rating bars so star1
 * and star2 track the latest selection. doClick sends btn_writeComment to save. save checks the
 * four inputs and sends a Record.CommentAdd request; on success the screen returns RESULT_OK to
 * its caller and closes.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class WriteCommentActivity extends BaseActivity {

    @BindView(R.id.tv_writeComment_jjr)
    TextView tv_Jjr;
    @BindView(R.id.rb_comment)
    XLHRatingBar rb_Comment;
    @BindView(R.id.et_writeComment_content1)
    EditText et_Content1;
    @BindView(R.id.tv_writeComment_qzr)
    TextView tv_Qzr;
    @BindView(R.id.rb_comment_2)
    XLHRatingBar rb_Comment2;
    @BindView(R.id.et_writeComment_content2)
    EditText et_Content2;

    /**
     * Both ratings start at 5, so a bar the user never touches is submitted as 5. The listeners
     * overwrite these with the count selected.
     */
    private int star1 = 5;
    private int star2 = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        ButterKnife.bind(this);

        init_title("评价");
    }

    @Override
    public void init_title() {
        super.init_title();

        tv_Jjr.setText("经纪人 : " + getIntent().getStringExtra("agent"));
        tv_Qzr.setText("权证人 : " + getIntent().getStringExtra("warrant"));

        rb_Comment.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                star1 = countSelected;
            }
        });

        rb_Comment2.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                star2 = countSelected;
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_writeComment:
                save();
                break;
        }
    }

    private void save() {
        String content1 = et_Content1.getText().toString().trim();
        String content2 = et_Content2.getText().toString().trim();

        // The checks run in this order and stop at the first failure, showing a single toast. For
        // example, star1 = 0 with both texts empty only reports the first rating. The texts were
        // trimmed first, so input that is only whitespace counts as empty.
        if (star1 < 1) {
            CommonUtil.showToask(WriteCommentActivity.this, "请给出经纪人星级");
        } else if (TextUtils.isEmpty(content1)) {
            CommonUtil.showToask(WriteCommentActivity.this, "请输入您对经纪人的评价");
        } else if (star2 < 1) {
            CommonUtil.showToask(WriteCommentActivity.this, "请给出权证人星级");
        } else if (TextUtils.isEmpty(content2)) {
            CommonUtil.showToask(WriteCommentActivity.this, "请输入您对权证人的评价");
        } else {
            // mRequest is inherited from BaseActivity. city_id goes in a header and everything
            // else as request parameters. orderid and type are passed straight through from the
            // launching intent, and uid falls back to "" when none is stored.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "Record.CommentAdd")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("agent_level", star1)
                    .add("warrant_level", star2)
                    .add("agent_content", content1)
                    .add("warrant_content", content2)
                    .add("orderid", getIntent().getStringExtra("orderid"))
                    .add("type", getIntent().getStringExtra("type"));

            // doWork ignores both jo and code. Reaching it is taken as success, which hands
            // RESULT_OK back to the caller before the screen closes.
            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject jo, String code) {
                    setResult(RESULT_OK);
                    finish();
                }
            }, "Record.CommentAdd");
        }
    }

}
