/*
 * Shows the user's identity-card details and a business license for review, and then submits that
 * license for authentication. The license bean arrives through the intent and is copied into the
 * form straight away. The identity data and photos are fetched from the server and filled in when
 * that request returns. The company_type extra selects both the screen title and the endpoint that
 * submit posts to. Tapping nextTV asks for confirmation, submits, then fetches and caches the
 * user's role, posts SubmitGoodsAuthSuccessEvent and closes the screen, with the loading indicator
 * staying up across both requests.
 */
package com.dormelix.identity.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.dormelix.views.AuthProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.GoodsLicenseBean;
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.SubmitGoodsAuthSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class GoodsAuthSubmitActivity extends BaseTitleActivity {

  /**
   * Read from the intent in initView2. It is both displayed in the form and sent as the request
   * body in submit, and it is never rebuilt from the edited views.
   */
  private GoodsLicenseBean goodsLicenseBean;
  @BindView(R.id.positivePicIV)
  RoundedImageView mPositivePicIV;
  @BindView(R.id.oppositePicIV)
  RoundedImageView mOppositePicIV;
  @BindView(R.id.idCardTypeView)
  ContentEditView mIdCardTypeView;
  @BindView(R.id.idCardNameView)
  ContentEditView mIdCardNameView;
  @BindView(R.id.sexView)
  ContentTextView mSexView;
  @BindView(R.id.idCardNumberView)
  ContentEditView mIdCardNumberView;
  @BindView(R.id.idCardAddressView)
  ContentEditView mIdCardAddressView;
  @BindView(R.id.idCardEthnicView)
  ContentEditView mIdCardEthnicView;
  @BindView(R.id.idCardOrganizationView)
  ContentEditView mIdCardOrganizationView;
  @BindView(R.id.idCardValidateStartTimeView)
  ContentTextView mIdCardValidateStartTimeView;
  @BindView(R.id.idCardValidateEndTimeView)
  ContentTextView mIdCardValidateEndTimeView;
  @BindView(R.id.idCardBirthdayView)
  ContentTextView mIdCardBirthdayView;
  @BindView(R.id.goods_type_strView)
  ContentEditView mGoodsTypeStrView;
  @BindView(R.id.goods_nameView)
  ContentEditView mGoodsNameView;
  @BindView(R.id.goods_creditNoView)
  ContentEditView mGoodsCreditNoView;
  @BindView(R.id.goods_legalPersonView)
  ContentEditView mGoodsLegalPersonView;
  @BindView(R.id.goods_scopeView)
  ContentEditView mGoodsScopeView;
  @BindView(R.id.goods_registerFundView)
  ContentEditView mGoodsRegisterFundView;
  @BindView(R.id.goods_regDateView)
  ContentTextView mGoodsRegDateView;
  @BindView(R.id.goods_openRangeView)
  ContentEditView mGoodsOpenRangeView;
  @BindView(R.id.goods_addressView)
  ContentEditView mGoodsAddressView;
  @BindView(R.id.goods_regDepartView)
  ContentEditView mGoodsRegDepartView;
  @BindView(R.id.goods_issueDateView)
  ContentTextView mGoodsIssueDateView;
  @BindView(R.id.businessLicenseIV)
  RoundedImageView mBusinessLicenseIV;
  @BindView(R.id.takePicWithHandIV2)
  RoundedImageView mTakePicWithHandIV2;
  @BindView(R.id.authProgressView)
  AuthProgressView mAuthProgressView;
  /**
   * Company kind 1 to 4, read in initTitle, defaulting to 1 when the extra is absent. It picks the
   * title here and the endpoint in submit, so it must be set before any submit.
   */
  private int company_type = 1;

  @Override
  protected void initTitle() {
    // The titles mean shipper, oil depot, tire repair shop and repair shop authentication for 1 to
    // 4. Any other value sets no title.
    company_type = getIntent().getIntExtra("company_type", 1);
    switch (company_type) {
      case 1:
        setTitle("货主认证");
        break;

      case 2:
        setTitle("油库认证");
        break;

      case 3:
        setTitle("补胎厂认证");
        break;

      case 4:
        setTitle("修理厂认证");
        break;
    }
    // The same type goes to the progress view, so mAuthProgressView must already be bound when
    // initTitle runs.
    mAuthProgressView.setCompanyType(company_type);
  }

  @Override
  protected int getLayoutId2() {
    return R.layout.act_goods_auth_submit;
  }

  @Override
  protected void initView2() {
    // Must come before initGoodsLicenseInfo, which reads every one of its fields from this bean.
    goodsLicenseBean = (GoodsLicenseBean) getIntent().getSerializableExtra("goodsLicenseData");
    Utils.s("GoodsLicenseBean=" + new Gson().toJson(goodsLicenseBean));
    initRealNameAuthInfo();
    initGoodsLicenseInfo();
    AppUtils.getInstance().forbiddenEditText(findViewById(R.id.layout));
  }

  /**
   * 获取实名信息
   */
  private void initRealNameAuthInfo() {
    // Made visible unconditionally, before the request starts and regardless of its outcome.
    mTakePicWithHandIV2.setVisibility(View.VISIBLE);
    // Runs asynchronously. On success the identity fields and photos are filled; on failure only
    // an error message appears and the license section stays as filled. addDisposable, from the
    // base activity, receives the subscription.
    addDisposable(
        ApiClient.getInstance().getRetrofit().create(Api.class).getRealNameAuthInfo().compose
            (RxHelper.handleResult()).subscribe
            (new MySuccessConsumer<RealNameAuthinfoBean>() {
              @Override
              public void accept(RealNameAuthinfoBean bean) {
                // Loads the front, back and hand-held photo URLs into their image views. The text
                // values are copied into their views as they come.
                AppUtils.getInstance().loadPic(GoodsAuthSubmitActivity.this,
                    mPositivePicIV, bean.getFrontPicture());
                AppUtils.getInstance().loadPic(GoodsAuthSubmitActivity.this,
                    mOppositePicIV, bean.getBackPicture());
                AppUtils.getInstance().loadPic(GoodsAuthSubmitActivity.this,
                    mTakePicWithHandIV2, bean.getHandPicture());
                mIdCardNameView.setEditContent(bean.getName());
                mSexView.setContent(bean.getSex());
                mIdCardNumberView.setEditContent(bean.getNo());
                mIdCardAddressView.setEditContent(bean.getAddress());
                mIdCardEthnicView.setEditContent(bean.getEthnic());
                mIdCardOrganizationView.setEditContent(bean.getOrganization());
                mIdCardValidateStartTimeView.setContent(bean.getValidFrom());
                mIdCardValidateEndTimeView.setContent(bean.getValidTo());
                mIdCardBirthdayView.setContent(bean.getBirthday());
              }
            }, new MyErrorConsumer<Throwable>() {
              @Override
              public void _onError(String error) {
                showMessage(error);
              }
            }));
  }

  /**
   * 获取货主营业执照信息
   */
  private void initGoodsLicenseInfo() {
    // Fills the license section synchronously from the intent's bean, with no network call, unlike
    // the identity section.
    AppUtils.getInstance()
        .loadPic(this, mBusinessLicenseIV, goodsLicenseBean.getPicture());
    mGoodsCreditNoView.setEditContent(goodsLicenseBean.getCreditNo());
    mGoodsNameView.setEditContent(goodsLicenseBean.getName());
    mGoodsTypeStrView.setEditContent(goodsLicenseBean.getType_str());
    mGoodsLegalPersonView.setEditContent(goodsLicenseBean.getLegalPerson());
    mGoodsScopeView.setEditContent(goodsLicenseBean.getScope());
    mGoodsRegisterFundView.setEditContent(goodsLicenseBean.getRegisterFund());
    mGoodsRegDateView.setContent(goodsLicenseBean.getRegDate());
    mGoodsOpenRangeView.setEditContent(goodsLicenseBean.getOpenRange());
    mGoodsAddressView.setEditContent(goodsLicenseBean.getAddress());
    mGoodsRegDepartView.setEditContent(goodsLicenseBean.getRegDepart());
    mGoodsIssueDateView.setContent(goodsLicenseBean.getIssueDate());
  }

  @Override
  protected void initData() {
  }

  /**
   * A tap only opens a confirmation dialog. The positive button leads to submit, and the negative
   * handler does nothing.
   */
  @OnClick(R.id.nextTV)
  public void onViewClicked() {
    EnsureDialog dialog = new EnsureDialog(this);
    dialog.initWith("确认提交？", new EnsureDialog.ButtonClickListener() {
      @Override
      public void onPositive(EnsureDialog dialog) {
        submit();
      }

      @Override
      public void onNegative(EnsureDialog dialog) {
      }
    });
    dialog.show();
  }

  /**
   * 提交认证信息
   */
  private void submit() {
    // This loading indicator is hidden only in an error handler or after getRole succeeds, so it
    // stays up across both requests.
    showLoading();
    Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
    Observable observable = null;
    // Every case sends the same bean as the body, built by RequestParamUtil.getRequestBody, and
    // only the endpoint differs. For example, company_type 3 posts to submitTireAuth.
    switch (company_type) {
      case 1:
        observable = api.submitGoodsAuth(RequestParamUtil.getRequestBody(goodsLicenseBean));
        break;

      case 2:
        observable = api.submitOilAuth(RequestParamUtil.getRequestBody(goodsLicenseBean));
        break;

      case 3:
        observable = api.submitTireAuth(RequestParamUtil.getRequestBody(goodsLicenseBean));
        break;

      case 4:
        observable = api.submitFixAuth(RequestParamUtil.getRequestBody(goodsLicenseBean));
        break;
    }
    // On success the response value is ignored and the role request starts next. On error the
    // loading indicator is hidden and the message is shown.
    addDisposable(observable.compose
        (RxHelper.handleResult()).subscribe
        (new MySuccessConsumer<Object>() {
          @Override
          public void accept(Object result) {
            getRole();
          }
        }, new MyErrorConsumer<Throwable>() {
          @Override
          public void _onError(String error) {
            hideLoading();
            showMessage(error);
          }
        }));
  }

  /**
   * 获取用户角色信息
   */
  private void getRole() {
    // Runs only after a successful submit and receives the role as a raw JsonObject.
    addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).userRole().compose
        (RxHelper.handleResult()).subscribe
        (new MySuccessConsumer<JsonObject>() {
          @Override
          public void accept(JsonObject object) {
            hideLoading();
            showMessage("申请已提交，审核通过后可见");
            // The object is parsed from its JSON text. The cache is updated only when parsing
            // yields a bean, while the event and finish happen either way.
            UserRoleBean bean = ParseUtils.parseBean(object.toString(), UserRoleBean
                .class);
            if (bean != null) {
              AppUtils.getInstance().cacheUserInfo(bean);
            }
            // Subscribers to SubmitGoodsAuthSuccessEvent are notified before this activity
            // finishes.
            EventBus.getDefault().post(new SubmitGoodsAuthSuccessEvent());
            finish();
          }
        }, new MyErrorConsumer<Throwable>() {
          @Override
          public void _onError(String error) {
            // When this fails, the submission itself has already succeeded, but the screen stays
            // open with the error shown and no event is posted.
            hideLoading();
            showMessage(error);
          }
        }));
  }
}
