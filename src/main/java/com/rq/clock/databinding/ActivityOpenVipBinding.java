/*
 * Binds activity_open_vip, a ConstraintLayout screen, and resolves thirteen child views by id
 * through the shared find helper, which throws for any id missing from the layout. The constructor
 * receives all fourteen views, root included, but keeps only nine as fields. Every lookup still
 * runs and is still checked, whether or not its view is stored.
 */
package com.rq.clock.databinding;

public final class ActivityOpenVipBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBack;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvContactUs;
  @androidx.annotation.NonNull
  public final android.widget.Button btnConfirm;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox cbAgreement;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.view.LoadingView loadingView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvTitleList;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Five of the fourteen arguments have no matching field. inflate still resolves and checks them,
   * so a missing one still aborts inflation.
   */
  public ActivityOpenVipBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivBack,
      @androidx.annotation.NonNull android.widget.TextView tvContactUs,
      @androidx.annotation.NonNull android.widget.Button btnConfirm,
      @androidx.annotation.NonNull android.widget.CheckBox cbAgreement,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner,
      @androidx.annotation.NonNull android.widget.ImageView ivLiwu,
      @androidx.annotation.NonNull android.widget.ImageView ivProduct,
      @androidx.annotation.NonNull com.rq.clock.ui.view.LoadingView loadingView,
      @androidx.annotation.NonNull android.widget.RadioGroup periodGroup,
      @androidx.annotation.NonNull android.widget.RadioButton rbMonth,
      @androidx.annotation.NonNull android.widget.RadioButton rbYear,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rcvTitleList,
      @androidx.annotation.NonNull android.widget.TextView tvPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContactUs = tvContactUs;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.ivBanner = ivBanner;
    this.loadingView = loadingView;
    this.rcvTitleList = rcvTitleList;
    this.tvPrice = tvPrice;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }


  @androidx.annotation.NonNull
  public static ActivityOpenVipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.activity_open_vip, null, false);
    // Views are mapped by position. btn_open_vip becomes btnConfirm, check_read becomes
    // cbAgreement, iv_vip_title becomes ivBanner, and recycle_price becomes rcvTitleList.
    // rb_wechat and rb_ali fill the rbMonth and rbYear slots. Reordering the find calls changes
    // which view lands in which slot.
    return new ActivityOpenVipBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
        find(root, com.rq.clock.R.id.iv_back), find(root, com.rq.clock.R.id.tv_contact_us),
        find(root, com.rq.clock.R.id.btn_open_vip), find(root, com.rq.clock.R.id.check_read),
        find(root, com.rq.clock.R.id.iv_vip_title), find(root, com.rq.clock.R.id.iv_vip), find(root, com.rq.clock.R.id.iv_crown),
        find(root, com.rq.clock.R.id.loading_view), find(root, com.rq.clock.R.id.radio_group),
        find(root, com.rq.clock.R.id.rb_wechat), find(root, com.rq.clock.R.id.rb_ali),
        find(root, com.rq.clock.R.id.recycle_price), find(root, com.rq.clock.R.id.tv_price));
  }

  /**
   * T is inferred from the constructor parameter type at each call site. A view of the wrong class
   * fails with ClassCastException where the result is passed on in inflate. An absent id throws
   * NullPointerException carrying the resolved resource name.
   */
  private static <T extends android.view.View> T find(android.view.View root, int id) {
    T view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
