/*
 * Shows and edits the signed-in user's profile. On each resume it fills the avatar, login name,
 * nickname and gender from AccountHelperZB.userInfo. Row clicks open edit dialogs, a bottom photo
 * menu or other screens. Edits are posted through OkHttp callbacks that run off the main thread,
 * so each result is wrapped in a Message and sent to the dataH handler, which does the view
 * updates and toasts for them; the what field picks the kind of result, and for profile edits arg1
 * says which field changed. An avatar change goes from the photo popup through PictureSelector to
 * onActivityResult with request code 188, then uploadImage2, and ends in dataH case 4.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.UpdateHeadImageBean;
import com.oblario.ringapp.fragment.MyFragment;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ImageUtils;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserInfoActivityZB extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_nick_name)
     RelativeLayout rl_nick_name;
    @BindView(R.id.rl_signature)
     RelativeLayout rl_signature;
    @BindView(R.id.rl_gender)
      RelativeLayout rl_gender;
    @BindView(R.id.rl_head)
       RelativeLayout rl_head;
    @BindView(R.id.rl_userid)
      RelativeLayout rl_userid;
    @BindView(R.id.rl_email)
      RelativeLayout rl_email;
    @BindView(R.id.rl_updatepwd)
      RelativeLayout rl_updatepwd;
    @BindView(R.id.rl_back)
      RelativeLayout rl_back;
    @BindView(R.id.rl_update_address)
      RelativeLayout rl_update_address;
    @BindView(R.id.tv_userid)
      TextView tv_userid;
    @BindView(R.id.tv_name)
      TextView tv_name;
    @BindView(R.id.tv_signature)
      TextView tv_signature;
    @BindView(R.id.tv_gender)
      TextView tv_gender;
    @BindView(R.id.tv_email)
      TextView tv_email;
    @BindView(R.id.iv_head)
       CircleImageView iv_head;

    /**
     * All start empty. userid is read from the login name in onResume and sent as user_id by
     * modifydata; username is replaced only after a successful nickname edit; signature and email
     * are only read in this class.
     */
    private String userid = "";
    private String username = "";
    private String signature = "";
    private String gender = "";
    private String email = "";
    /**
     * Created without a Looper argument, so the Handler binds to the thread that constructs the
     * activity, the main thread, and handleMessage runs there; that is why network callbacks post
     * here instead of touching views. The lint warning is suppressed because the anonymous
     * subclass keeps a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Result of modifydata or uploadImage. The server message is toasted whatever the
                // code, but only code 0 changes state. arg1 names the edited field as set by the
                // caller: 1 nickname, 2 signature, 3 gender, 4 avatar file.
                case 1:
                    ResCodeBeanZB bean = (ResCodeBeanZB)msg.obj ;
                    if(bean.getCode()==0){
                        Toast.makeText(UserInfoActivityZB.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        switch (msg.arg1) {
                            case 1:
                                // utext was set by modifydata before the request went out, so the
                                // label shows the text that was submitted rather than anything
                                // read back from the response.
                                username = utext;
                                tv_name.setText(username);
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.color.color_f6)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                                // img_path here is the local file path chosen in onActivityResult,
                                // so Glide loads the picture from disk rather than from a server
                                // URL.
                                Glide.with(UserInfoActivityZB.this)
                                        .load(img_path)
                                        .apply(options)
                                        .into(iv_head);
                                //上传头像成功更新我的界面头像
                                MyFragment.img_path = img_path;
                                break;
                        }
                    }else {
                        Toast.makeText(UserInfoActivityZB.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Sent by every request's onFailure, when OkHttp could not complete the call; no
                // view is changed.
                case 2:
                    Toast.makeText(UserInfoActivityZB.this,"网络错误",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Reply from verifypassword; only the server message is shown.
                    ResCodeBeanZB bean3 = (ResCodeBeanZB)msg.obj ;
                    Toast.makeText(UserInfoActivityZB.this,bean3.getMsg(),Toast.LENGTH_SHORT).show();
                    bean3.getCode();
                    break;
                case 4:
                    // Reply from uploadImage2 for any non-null bean whose code is not 201. The
                    // toast shows for every code, but the avatar changes only when code is 0 and
                    // data is present. data is a server path appended to the API base to form the
                    // image URL.
                    UpdateHeadImageBean bean4 = (UpdateHeadImageBean)msg.obj ;
                    Toast.makeText(UserInfoActivityZB.this,bean4.getMsg(),Toast.LENGTH_SHORT).show();
                    if(bean4.getCode()==0){
                        if(bean4.getData()!=null){
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.color.color_f6)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);

                            Glide.with(UserInfoActivityZB.this)
                                    .load("http://api.example"+bean4.getData())
                                    .apply(options)
                                    .into(iv_head);
                            // The chained assignment stores the same full URL in the static
                            // img_path of both MyFragment and UserMyActivityZB.
                            MyFragment.img_path = UserMyActivityZB.img_path = "http://api.example"+bean4.getData();
                        }
                    }
                    break;

                // No code in this class sends what 8 or 9; dataH is handed to LoginUtils.autoLogin
                // in uploadImage2. Case 8 opens the login screen after the toast, and case 9 only
                // shows a toast.
                case 8:
                    SimplexToast.show(UserInfoActivityZB.this, "登录超时");
                    LoginActivityZB.show(UserInfoActivityZB.this);
                    break;
                case 9:
                    SimplexToast.show(UserInfoActivityZB.this, "登录超时,已重新登录");
                    break;
            }
        }
    };
    /**
     * The photo menu now shown, or null; showPop replaces it on each call and closePopupWindow
     * clears it.
     */
    private PopupWindow pop;
    private String utext = "";
    /**
     * Local path of the last picked image, set in onActivityResult and read when dataH handles
     * case 1 with arg1 4.
     */
    String img_path = "";
    /**
     * Callers should pass an Activity context, since the intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, UserInfoActivityZB.class);

        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_user_info_zb;
    }
    @Override
    protected void initWidget() {
        // tv_title must already be bound here. Profile values are filled in onResume instead, so
        // they refresh each time the screen comes back to the front.
        super.initWidget();
        tv_title.setText("个人资料");


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AccountHelperZB.userInfo != null && AccountHelperZB.userInfo.getUser()!=null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head);
            // With no head image path, urlStr stays empty. Placeholder and error are both the
            // default head drawable, so that image shows either way.
            String  urlStr ="";
            if(AccountHelperZB.userInfo.getUser()!=null&&AccountHelperZB.userInfo.getUser().getHeadImages()!=null){
                urlStr = "http://api.example" +AccountHelperZB.userInfo.getUser().getHeadImages();
            }
            Glide.with(this).asBitmap().load(urlStr)
                    .apply(options).into(iv_head);
            // userid keeps its previous value when the login name is null; the empty-string
            // concatenation turns the value into a String.
            if(AccountHelperZB.userInfo.getUser()!=null&&AccountHelperZB.userInfo.getUser().getLoginName()!=null){
                userid = ""+AccountHelperZB.userInfo.getUser().getLoginName();
            }
            tv_userid.setText(userid);
            tv_name.setText(username);
            tv_gender.setText(gender);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_nick_name, R.id.rl_gender, R.id.rl_head, R.id.rl_update_address, R.id.rl_email, R.id.rl_updatepwd, R.id.rl_signature})
    @Override
    public void onClick(View v) {
        // The nickname dialog opens empty while the signature dialog is prefilled with the stored
        // signature. The gender dialog preselects index, the last choice made in this activity,
        // which starts at 0.
        switch (v.getId()) {
            case R.id.rl_head:
                showPop();
                break;
            case R.id.rl_nick_name:
                setTextDialog(1, "");
                break;
            case R.id.rl_gender:
                genderDialog(index);
                break;
            case R.id.rl_signature:
                setTextDialog(2, signature);
                break;
            case R.id.rl_email:
                setInputDialog();
                break;
            case R.id.rl_update_address:
                AddressActivity.show(this);
                break;
            case R.id.rl_updatepwd:
                UpdatePwdActivity.show(this);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Selected position in the gender list, 0 or 1. It is kept across dialog openings: the
     * single-choice listener writes it and the OK button reads it.
     */
    int index;
    private void genderDialog(int current) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改性别");
        final String[] sex = {"男", "女"};
        builder.setSingleChoiceItems(sex, current, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                index = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // List position 0 is sent as gender value 0 and position 1 as value 1. The request
                // carries arg1 3, which dataH handles on success with the toast only.
                if(sex[index].equals("男")){
                    modifydata("gender","0",3);
                }else {
                    modifydata("gender","1",3);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * result 1 edits the nickname and any other value the signature. The same test picks the title
     * and, on OK, the form key and arg1 (username with 1, signature with 2).
     */
    private void setTextDialog(int result, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (result == 1) {
            builder.setTitle("修改昵称");
        } else {
            builder.setTitle("修改签名");
        }

        // Inflated with a null parent because the dialog supplies its own container. The EditText
        // in this layout has the id username for both uses.
        View v = LayoutInflater.from(this).inflate(R.layout.lay_input_dialog, null);
        builder.setView(v);
        final EditText et_msg = v.findViewById(R.id.username);
        et_msg.setText(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = et_msg.getText().toString().trim();
                // The input is trimmed first, so text of only spaces counts as empty and no
                // request is sent; the dialog still closes, as the positive button dismisses it.
                if (str.length() == 0) {
                    Toast.makeText(UserInfoActivityZB.this, "修改不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (result == 1) {
                        modifydata("username", str,1);
                    } else {
                        modifydata("signature", str,2);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Posts a form with user_id and one field named by type, and modifytype reaches dataH as arg1.
     * For example, a nickname edit posts username=txt and returns as what 1, arg1 1.
     */
    private void modifydata(String type, final String txt,final int modifytype) {
        utext = txt;
        // The wait dialog is hidden in both callbacks, whether the call fails or returns.
        showWaitDialog();
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put(type, txt);
        Log.d("aaa", "url---------" + "http://api.example/users/modifydata/");
        HttpApi.postOkhttp("http://api.example/users/modifydata/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // Only a 200 status leads to parsing. Other replies are closed and nothing is
                // posted to dataH, so no toast appears for them.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    // string() consumes and closes the body, so it can be read only once.
                    final String data = response.body().string();
                    Log.d("aaa", "res---------" + data);
                    Type responseType = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB bean = JsonUtil.createGson().fromJson(data, responseType);
                    Message msg = new Message();
                    msg.obj = bean;
                    msg.what = 1;
                    // Carries the caller's field code so the handler can tell which edit this
                    // reply belongs to.
                    msg.arg1 = modifytype;
                    dataH.sendMessage(msg);
                } else {
                    response.close();
                }
            }
        });

    }

    /**
     * Builds a new bottom menu on each call. The window is dimmed to half opacity while the menu
     * shows and set back to full in onDismiss, which also runs after an outside tap because the
     * popup is outside-touchable and focusable.
     */
    private void showPop() {
        pop = null;
        // 设置布局文件
        View view = View.inflate(this, R.layout.layout_bottom_dialog, null);

        TextView tv_album = view.findViewById(R.id.tv_album);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a transparent one, is needed on older Android versions for
        // outside touches to dismiss a PopupWindow.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true); // 获取焦点
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;// 调整透明度
        getWindow().setAttributes(params);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭popuWindow之后回调
                // 调整透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        // The animation style must be set before showAtLocation for it to apply to this showing.
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // 设置完各项参数后，找一个参照物显示出来
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        // One listener serves all three buttons. Cancel matches no case and only closes the popup,
        // which also happens right after the gallery or camera is started.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.tv_album:
                        // 188 is the request code onActivityResult checks. Max and min select
                        // counts of 1 make a single image the expected result.
                        PictureSelector.create(UserInfoActivityZB.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                .forResult(188); //结果回调onActivityResult code
                        break;
                    case R.id.tv_camera:
                        PictureSelector.create(UserInfoActivityZB.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(188); //结果回调onActivityResult code
                        break;
                }
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }



    /**
     * 关闭popuWindow
     */
    public void closePopupWindow() {
        // Dismissing runs the OnDismissListener set in showPop, which restores window opacity. pop
        // is then nulled, so a second call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 188 are handled. The first selected item's path is kept in
        // img_path and sent by uploadImage2.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = null;
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            // Checks the list, its first item and that item's path before using them.
            if (selectList != null && selectList.get(0) != null && selectList.get(0).getPath() != null) {

                img_path = selectList.get(0).getPath();
                Log.d("aaa", "path----" + img_path);
                uploadImage2(img_path);
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadImage(String str) {

        // Sends the image file itself as the multipart part imgBase, along with _Terminal and
        // Token, using a 5-second read timeout. A 200 reply is parsed as ResCodeBeanZB and
        // reported as what 1, arg1 4.
        showWaitDialog();
        Log.d("aaa", "url---------" + "https://api.example/SystemManager/Member/UpdateHeadImg/");
        File file= new File(str);
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder0 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestBody2 = null;
        if (file != null){
            requestBody2 = RequestBody.create(MediaType.parse("image/*"),file);
            builder0.addFormDataPart("imgBase", file.getName(), requestBody2);
            builder0.addFormDataPart("_Terminal", "3");
            // Reads the token from AccountHelperZB.userInfo, so that object must be non-null here.
            builder0.addFormDataPart("Token", AccountHelperZB.userInfo.getToken());
        }

        Request request0 = new Request.Builder()
                .url( "https://api.example/SystemManager/Member/UpdateHeadImg/")
                .post(builder0.build())
                .build();
        // newBuilder copies this client's settings into a new client that has the shorter read
        // timeout.
        client.newBuilder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build().newCall(request0).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    final String data = response.body().string();
                    Log.d("aaa", "res---------" + data);
                    Type responseType = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB bean = JsonUtil.createGson().fromJson(data, responseType);
                    Message msg = new Message();
                    msg.obj = bean;
                    msg.what = 1;
                    msg.arg1 = 4;
                    dataH.sendMessage(msg);
                } else {
                    response.close();
                }
            }
        });

    }

    private void setInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改邮箱");
        builder.setMessage("请先验证登录密码");
    }
    /**
     * 上传头像
     */
    private void uploadImage2(String str) {
        // Sends the image as a string built by ImageUtils.bitmapToString from the file path, in
        // the same map as appVersion, Token and _Terminal. The map is handed to
        // HttpApi.postOkhttp, which decides how it is sent.
        showWaitDialog();
        final Map<String, String> headers = new HashMap<>();
        headers.put("appVersion",  ""+ APKVersionCodeUtils.getVersionCode(this));
        // The token comes from AccountHelperZB.userInfo, so a signed-in user is required before an
        // image is picked.
        headers.put("Token", AccountHelperZB.userInfo.getToken());
        headers.put("_Terminal", "3");
        headers.put("imgBase", ImageUtils.bitmapToString(str));
        Log.d("aaa", "url---------" + "https://api.example/SystemManager/Member/UpdateHeadImg/");
        HttpApi.postOkhttp("https://api.example/SystemManager/Member/UpdateHeadImg/", headers, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    final String data = response.body().string();
                    Log.d("aaa", "res---------" + data);
                    Type responseType = new TypeToken<UpdateHeadImageBean>() {
                    }.getType();
                    UpdateHeadImageBean bean = JsonUtil.createGson().fromJson(data, responseType);
                    // Code 201 starts LoginUtils.autoLogin with dataH instead of showing a result,
                    // and any other non-null bean goes to case 4. A null bean, which Gson returns
                    // for an empty body, posts nothing.
                    if (bean != null && bean.getCode() == 201) {
                        LoginUtils.autoLogin(UserInfoActivityZB.this, dataH);
                    } else if (bean != null) {
                        Message msg = new Message();
                        msg.obj = bean;
                        msg.what = 4;
                        dataH.sendMessage(msg);
                    }

                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Hashes the password with StringUtils.shaEncrypt before sending and posts the hash with the
     * stored email; the reply reaches dataH as what 3.
     */
    private void verifypassword(String pwd) {
        showWaitDialog();
        String pwdS = StringUtils.shaEncrypt(pwd);
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", pwdS);
        HttpApi.postOkhttp("https://api.example/users/verifypassword/", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    final String data = response.body().string();
                    Log.d("aaa", "res---------" + data);
                    Type responseType = new TypeToken<ResCodeBeanZB>() {
                    }.getType();
                    ResCodeBeanZB bean = JsonUtil.createGson().fromJson(data, responseType);
                    Message msg = new Message();
                    msg.obj = bean;
                    msg.what = 3;
                    dataH.sendMessage(msg);
                } else {
                    response.close();
                }
            }
        });
    }

}
