/*
 * Looks up every view CalcActivity uses by its id under a root view, casts each one to the
 * declared widget type and stores it in the activity's fields. Every tappable view also gets a
 * click listener that forwards to CalcActivity.onClick. Views that only display text (the title,
 * the quotation price and the dollar and RMB lines) are stored without a listener. Each view that
 * gets a listener is also kept in a private field here, so that unbind can later null the
 * activity's fields, detach those listeners and refuse any later use. Any id missing from the
 * inflated layout throws at once, so construction has to follow the activity's setting of its
 * layout.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

/**
 * Binds CalcActivity's fields and wires its keypad, fields, colour, clarity and shape buttons to onClick.
 */
public class CalcActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind's null
   * check relies on it to refuse a second call.
   */
  private CalcActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener; the activity's own rl_back field
   * is cleared separately, so both references have to be dropped.
   */
  private View rlBackView;

  /**
   * This field and the next five hold the tappable entry views (weight, exchange rate, discount,
   * retreat point and their add and reduce views), so that unbind can reach their listeners.
   */
  private View tvWeightCtView;

  private View tvExchangeRateView;

  private View tvDiscountView;

  private View tvRetreatPointView;

  private View tvDiscountAddView;

  private View tvRetreatPointReduceView;

  /**
   * Keypad views: digits 0 to 9, then the decimal point and backspace. In this class they are read
   * only by unbind, because every listener calls the same onClick.
   */
  private View tvNumber0View;

  private View tvNumber1View;

  private View tvNumber2View;

  private View tvNumber3View;

  private View tvNumber4View;

  private View tvNumber5View;

  private View tvNumber6View;

  private View tvNumber7View;

  private View tvNumber8View;

  private View tvNumber9View;

  private View tvNumberSpotView;

  private View llBackspaceView;

  /**
   * Views for the tv_text_* buttons, listed in the order they are bound. A new button needs a
   * field here, a bind step in the constructor and a detach step in unbind.
   */
  private View tvTextFView;

  private View tvTextGView;

  private View tvTextHView;

  private View tvTextIView;

  private View tvTextDView;

  private View tvTextIfView;

  private View tvTextI1View;

  private View tvTextEView;

  private View tvTextJView;

  private View tvTextKView;

  private View tvTextLView;

  private View tvTextMView;

  private View tvTextNView;

  private View tvTextI2View;

  private View tvTextI3View;

  private View tvTextVvs1View;

  private View tvTextVvs2View;

  private View tvTextVs1View;

  private View tvTextVs2View;

  private View tvTextSi1View;

  private View tvTextSi2View;

  private View tvTextSi3View;

  /**
   * The last two tappable views, tv_round and tv_special_shaped.
   */
  private View tvRoundView;

  private View tvSpecialShapedView;

  /**
   * Uses the activity's decor view as the root, so each id is searched in the whole view tree of
   * its window.
   */
  @UiThread
  public CalcActivity_ViewBinding(CalcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for views that live under something other than the decor view; target
   * is final because every anonymous listener below captures it.
   */
  @UiThread
  public CalcActivity_ViewBinding(final CalcActivity target, View source) {
    this.target = target;

    // One local is reused for every tappable view; it holds the uncast View across the lookup, the
    // cast and the listener step.
    View view;
    // findRequiredView throws an IllegalStateException whose message carries this description when
    // the id is absent, so a layout without rl_back fails here and not with a later null pointer.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so the widget type in the layout
    // must match the field's type.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so that onClick learns which button was pressed from
        // its argument.
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call; no copy is kept because there is no listener to remove later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_international_quotation_price = Utils.findRequiredViewAsType(source, R.id.tv_international_quotation_price, "field 'tv_international_quotation_price'", TextView.class);
    // From here the same four steps repeat for each tappable view: required lookup, cast into the
    // activity's field, copy kept for unbind, and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_weight_ct, "field 'tv_weight_ct' and method 'onClick'");
    target.tv_weight_ct = Utils.castView(view, R.id.tv_weight_ct, "field 'tv_weight_ct'", TextView.class);
    tvWeightCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exchange rate view is bound as a tap target in the same way as the weight view.
    view = Utils.findRequiredView(source, R.id.tv_exchange_rate, "field 'tv_exchange_rate' and method 'onClick'");
    target.tv_exchange_rate = Utils.castView(view, R.id.tv_exchange_rate, "field 'tv_exchange_rate'", TextView.class);
    tvExchangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Discount and retreat point follow, each bound with a listener to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount' and method 'onClick'");
    target.tv_discount = Utils.castView(view, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retreat_point, "field 'tv_retreat_point' and method 'onClick'");
    target.tv_retreat_point = Utils.castView(view, R.id.tv_retreat_point, "field 'tv_retreat_point'", TextView.class);
    tvRetreatPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_discount_add and tv_retreat_point_reduce are bound exactly like the entry views; nothing
    // here tells a button from a field, only the view passed to onClick does.
    view = Utils.findRequiredView(source, R.id.tv_discount_add, "field 'tv_discount_add' and method 'onClick'");
    target.tv_discount_add = Utils.castView(view, R.id.tv_discount_add, "field 'tv_discount_add'", TextView.class);
    tvDiscountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retreat_point_reduce, "field 'tv_retreat_point_reduce' and method 'onClick'");
    target.tv_retreat_point_reduce = Utils.castView(view, R.id.tv_retreat_point_reduce, "field 'tv_retreat_point_reduce'", TextView.class);
    tvRetreatPointReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two dollar and two RMB result views get no listener and so no stored copy, but unbind
    // still nulls their fields in the activity.
    target.tv_dollar1 = Utils.findRequiredViewAsType(source, R.id.tv_dollar1, "field 'tv_dollar1'", TextView.class);
    target.tv_dollar2 = Utils.findRequiredViewAsType(source, R.id.tv_dollar2, "field 'tv_dollar2'", TextView.class);
    target.tv_rmb1 = Utils.findRequiredViewAsType(source, R.id.tv_rmb1, "field 'tv_rmb1'", TextView.class);
    target.tv_rmb2 = Utils.findRequiredViewAsType(source, R.id.tv_rmb2, "field 'tv_rmb2'", TextView.class);
    // The digits are bound in order from 0 to 9. A missing or mistyped digit view throws here, and
    // the activity fields bound before it stay assigned.
    view = Utils.findRequiredView(source, R.id.tv_number0, "field 'tv_number0' and method 'onClick'");
    target.tv_number0 = Utils.castView(view, R.id.tv_number0, "field 'tv_number0'", TextView.class);
    tvNumber0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each digit's listener is a separate instance, and every one of them calls the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tv_number1' and method 'onClick'");
    target.tv_number1 = Utils.castView(view, R.id.tv_number1, "field 'tv_number1'", TextView.class);
    tvNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tv_number2' and method 'onClick'");
    target.tv_number2 = Utils.castView(view, R.id.tv_number2, "field 'tv_number2'", TextView.class);
    tvNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number3, "field 'tv_number3' and method 'onClick'");
    target.tv_number3 = Utils.castView(view, R.id.tv_number3, "field 'tv_number3'", TextView.class);
    tvNumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number4, "field 'tv_number4' and method 'onClick'");
    target.tv_number4 = Utils.castView(view, R.id.tv_number4, "field 'tv_number4'", TextView.class);
    tvNumber4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number5, "field 'tv_number5' and method 'onClick'");
    target.tv_number5 = Utils.castView(view, R.id.tv_number5, "field 'tv_number5'", TextView.class);
    tvNumber5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number6, "field 'tv_number6' and method 'onClick'");
    target.tv_number6 = Utils.castView(view, R.id.tv_number6, "field 'tv_number6'", TextView.class);
    tvNumber6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number7, "field 'tv_number7' and method 'onClick'");
    target.tv_number7 = Utils.castView(view, R.id.tv_number7, "field 'tv_number7'", TextView.class);
    tvNumber7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number8, "field 'tv_number8' and method 'onClick'");
    target.tv_number8 = Utils.castView(view, R.id.tv_number8, "field 'tv_number8'", TextView.class);
    tvNumber8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number9, "field 'tv_number9' and method 'onClick'");
    target.tv_number9 = Utils.castView(view, R.id.tv_number9, "field 'tv_number9'", TextView.class);
    tvNumber9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The decimal point key is bound like a digit.
    view = Utils.findRequiredView(source, R.id.tv_number_spot, "field 'tv_number_spot' and method 'onClick'");
    target.tv_number_spot = Utils.castView(view, R.id.tv_number_spot, "field 'tv_number_spot'", TextView.class);
    tvNumberSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Backspace is a LinearLayout and not a TextView, so its cast type has to follow the layout;
    // its click still reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_backspace, "field 'll_backspace' and method 'onClick'");
    target.ll_backspace = Utils.castView(view, R.id.ll_backspace, "field 'll_backspace'", LinearLayout.class);
    llBackspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_text_* views follow, each bound in the same way and sharing the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_text_f, "field 'tv_text_f' and method 'onClick'");
    target.tv_text_f = Utils.castView(view, R.id.tv_text_f, "field 'tv_text_f'", TextView.class);
    tvTextFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_g, "field 'tv_text_g' and method 'onClick'");
    target.tv_text_g = Utils.castView(view, R.id.tv_text_g, "field 'tv_text_g'", TextView.class);
    tvTextGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_h, "field 'tv_text_h' and method 'onClick'");
    target.tv_text_h = Utils.castView(view, R.id.tv_text_h, "field 'tv_text_h'", TextView.class);
    tvTextHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these bindings is the order in which a missing id would be reported; it does
    // not affect behaviour when all the ids are present.
    view = Utils.findRequiredView(source, R.id.tv_text_i, "field 'tv_text_i' and method 'onClick'");
    target.tv_text_i = Utils.castView(view, R.id.tv_text_i, "field 'tv_text_i'", TextView.class);
    tvTextIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_d, "field 'tv_text_d' and method 'onClick'");
    target.tv_text_d = Utils.castView(view, R.id.tv_text_d, "field 'tv_text_d'", TextView.class);
    tvTextDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_text_if is bound as one more TextView tap target, like its neighbours.
    view = Utils.findRequiredView(source, R.id.tv_text_if, "field 'tv_text_if' and method 'onClick'");
    target.tv_text_if = Utils.castView(view, R.id.tv_text_if, "field 'tv_text_if'", TextView.class);
    tvTextIfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_i1, "field 'tv_text_i1' and method 'onClick'");
    target.tv_text_i1 = Utils.castView(view, R.id.tv_text_i1, "field 'tv_text_i1'", TextView.class);
    tvTextI1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_e, "field 'tv_text_e' and method 'onClick'");
    target.tv_text_e = Utils.castView(view, R.id.tv_text_e, "field 'tv_text_e'", TextView.class);
    tvTextEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_j, "field 'tv_text_j' and method 'onClick'");
    target.tv_text_j = Utils.castView(view, R.id.tv_text_j, "field 'tv_text_j'", TextView.class);
    tvTextJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_k, "field 'tv_text_k' and method 'onClick'");
    target.tv_text_k = Utils.castView(view, R.id.tv_text_k, "field 'tv_text_k'", TextView.class);
    tvTextKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_l, "field 'tv_text_l' and method 'onClick'");
    target.tv_text_l = Utils.castView(view, R.id.tv_text_l, "field 'tv_text_l'", TextView.class);
    tvTextLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_m, "field 'tv_text_m' and method 'onClick'");
    target.tv_text_m = Utils.castView(view, R.id.tv_text_m, "field 'tv_text_m'", TextView.class);
    tvTextMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_n, "field 'tv_text_n' and method 'onClick'");
    target.tv_text_n = Utils.castView(view, R.id.tv_text_n, "field 'tv_text_n'", TextView.class);
    tvTextNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_text_i2 and tv_text_i3 come after tv_text_n in this run of bindings.
    view = Utils.findRequiredView(source, R.id.tv_text_i2, "field 'tv_text_i2' and method 'onClick'");
    target.tv_text_i2 = Utils.castView(view, R.id.tv_text_i2, "field 'tv_text_i2'", TextView.class);
    tvTextI2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_i3, "field 'tv_text_i3' and method 'onClick'");
    target.tv_text_i3 = Utils.castView(view, R.id.tv_text_i3, "field 'tv_text_i3'", TextView.class);
    tvTextI3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The vvs, vs and si views continue the same four-step pattern.
    view = Utils.findRequiredView(source, R.id.tv_text_vvs1, "field 'tv_text_vvs1' and method 'onClick'");
    target.tv_text_vvs1 = Utils.castView(view, R.id.tv_text_vvs1, "field 'tv_text_vvs1'", TextView.class);
    tvTextVvs1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_vvs2, "field 'tv_text_vvs2' and method 'onClick'");
    target.tv_text_vvs2 = Utils.castView(view, R.id.tv_text_vvs2, "field 'tv_text_vvs2'", TextView.class);
    tvTextVvs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_vs1, "field 'tv_text_vs1' and method 'onClick'");
    target.tv_text_vs1 = Utils.castView(view, R.id.tv_text_vs1, "field 'tv_text_vs1'", TextView.class);
    tvTextVs1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_vs2, "field 'tv_text_vs2' and method 'onClick'");
    target.tv_text_vs2 = Utils.castView(view, R.id.tv_text_vs2, "field 'tv_text_vs2'", TextView.class);
    tvTextVs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three si views close the run of tv_text_* bindings.
    view = Utils.findRequiredView(source, R.id.tv_text_si1, "field 'tv_text_si1' and method 'onClick'");
    target.tv_text_si1 = Utils.castView(view, R.id.tv_text_si1, "field 'tv_text_si1'", TextView.class);
    tvTextSi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_si2, "field 'tv_text_si2' and method 'onClick'");
    target.tv_text_si2 = Utils.castView(view, R.id.tv_text_si2, "field 'tv_text_si2'", TextView.class);
    tvTextSi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_si3, "field 'tv_text_si3' and method 'onClick'");
    target.tv_text_si3 = Utils.castView(view, R.id.tv_text_si3, "field 'tv_text_si3'", TextView.class);
    tvTextSi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final pair. Once it is bound, the constructor returns with every activity field set and
    // every tappable view listening.
    view = Utils.findRequiredView(source, R.id.tv_round, "field 'tv_round' and method 'onClick'");
    target.tv_round = Utils.castView(view, R.id.tv_round, "field 'tv_round'", TextView.class);
    tvRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_shaped, "field 'tv_special_shaped' and method 'onClick'");
    target.tv_special_shaped = Utils.castView(view, R.id.tv_special_shaped, "field 'tv_special_shaped'", TextView.class);
    tvSpecialShapedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are touched.
    CalcActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released before any view is touched.
    this.target = null;

    // Every field the constructor set on the activity is nulled, including the display-only ones,
    // so the activity no longer holds these views.
    target.rl_back = null;
    target.tv_title = null;
    target.tv_international_quotation_price = null;
    target.tv_weight_ct = null;
    target.tv_exchange_rate = null;
    target.tv_discount = null;
    target.tv_retreat_point = null;
    target.tv_discount_add = null;
    target.tv_retreat_point_reduce = null;
    target.tv_dollar1 = null;
    target.tv_dollar2 = null;
    target.tv_rmb1 = null;
    target.tv_rmb2 = null;
    // The keypad fields are cleared in the same order in which they were bound.
    target.tv_number0 = null;
    target.tv_number1 = null;
    target.tv_number2 = null;
    target.tv_number3 = null;
    target.tv_number4 = null;
    target.tv_number5 = null;
    target.tv_number6 = null;
    target.tv_number7 = null;
    target.tv_number8 = null;
    target.tv_number9 = null;
    target.tv_number_spot = null;
    target.ll_backspace = null;
    // The tv_text_* fields follow, ending with tv_round and tv_special_shaped.
    target.tv_text_f = null;
    target.tv_text_g = null;
    target.tv_text_h = null;
    target.tv_text_i = null;
    target.tv_text_d = null;
    target.tv_text_if = null;
    target.tv_text_i1 = null;
    target.tv_text_e = null;
    target.tv_text_j = null;
    target.tv_text_k = null;
    target.tv_text_l = null;
    target.tv_text_m = null;
    target.tv_text_n = null;
    target.tv_text_i2 = null;
    target.tv_text_i3 = null;
    target.tv_text_vvs1 = null;
    target.tv_text_vvs2 = null;
    target.tv_text_vs1 = null;
    target.tv_text_vs2 = null;
    target.tv_text_si1 = null;
    target.tv_text_si2 = null;
    target.tv_text_si3 = null;
    target.tv_round = null;
    target.tv_special_shaped = null;

    // Detaching the listener drops the anonymous object that holds the activity through its
    // captured target; after that, the stored view is forgotten too.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvWeightCtView.setOnClickListener(null);
    tvWeightCtView = null;
    tvExchangeRateView.setOnClickListener(null);
    tvExchangeRateView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvRetreatPointView.setOnClickListener(null);
    tvRetreatPointView = null;
    tvDiscountAddView.setOnClickListener(null);
    tvDiscountAddView = null;
    tvRetreatPointReduceView.setOnClickListener(null);
    tvRetreatPointReduceView = null;
    // The digit views are detached one by one, because each has its own listener.
    tvNumber0View.setOnClickListener(null);
    tvNumber0View = null;
    tvNumber1View.setOnClickListener(null);
    tvNumber1View = null;
    tvNumber2View.setOnClickListener(null);
    tvNumber2View = null;
    tvNumber3View.setOnClickListener(null);
    tvNumber3View = null;
    tvNumber4View.setOnClickListener(null);
    tvNumber4View = null;
    tvNumber5View.setOnClickListener(null);
    tvNumber5View = null;
    tvNumber6View.setOnClickListener(null);
    tvNumber6View = null;
    tvNumber7View.setOnClickListener(null);
    tvNumber7View = null;
    tvNumber8View.setOnClickListener(null);
    tvNumber8View = null;
    tvNumber9View.setOnClickListener(null);
    tvNumber9View = null;
    tvNumberSpotView.setOnClickListener(null);
    tvNumberSpotView = null;
    // Backspace is detached like the other keys, even though its view is a LinearLayout.
    llBackspaceView.setOnClickListener(null);
    llBackspaceView = null;
    // The tv_text_* views are detached in the order in which they were bound.
    tvTextFView.setOnClickListener(null);
    tvTextFView = null;
    tvTextGView.setOnClickListener(null);
    tvTextGView = null;
    tvTextHView.setOnClickListener(null);
    tvTextHView = null;
    tvTextIView.setOnClickListener(null);
    tvTextIView = null;
    tvTextDView.setOnClickListener(null);
    tvTextDView = null;
    tvTextIfView.setOnClickListener(null);
    tvTextIfView = null;
    tvTextI1View.setOnClickListener(null);
    tvTextI1View = null;
    tvTextEView.setOnClickListener(null);
    tvTextEView = null;
    tvTextJView.setOnClickListener(null);
    tvTextJView = null;
    tvTextKView.setOnClickListener(null);
    tvTextKView = null;
    tvTextLView.setOnClickListener(null);
    tvTextLView = null;
    tvTextMView.setOnClickListener(null);
    tvTextMView = null;
    tvTextNView.setOnClickListener(null);
    tvTextNView = null;
    tvTextI2View.setOnClickListener(null);
    tvTextI2View = null;
    tvTextI3View.setOnClickListener(null);
    tvTextI3View = null;
    tvTextVvs1View.setOnClickListener(null);
    tvTextVvs1View = null;
    tvTextVvs2View.setOnClickListener(null);
    tvTextVvs2View = null;
    tvTextVs1View.setOnClickListener(null);
    tvTextVs1View = null;
    tvTextVs2View.setOnClickListener(null);
    tvTextVs2View = null;
    tvTextSi1View.setOnClickListener(null);
    tvTextSi1View = null;
    tvTextSi2View.setOnClickListener(null);
    tvTextSi2View = null;
    tvTextSi3View.setOnClickListener(null);
    tvTextSi3View = null;
    tvRoundView.setOnClickListener(null);
    tvRoundView = null;
    // After this step the target and every stored view in this binding are null, so nothing here
    // still points at the activity.
    tvSpecialShapedView.setOnClickListener(null);
    tvSpecialShapedView = null;
  }
}
