/*
 * Binds an InstallActivity's fields to views looked up by id under a root view, and routes clicks
 * on seven of those views to the activity's single onClick(View). The constructor does every
 * lookup in one pass: two views are both fields and click targets, so they are found, cast and
 * given a listener. The plain fields are found and cast in one call, and five click-only views get
 * a listener but no field. All seven clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after nulling every activity field it set. Each instance can
 * unbind once.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class InstallActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private InstallActivity target;

    /**
     * Private handles to the seven click targets. Five of them have no field on the activity, so
     * these are the only references unbind has for removing their listeners.
     */
    private View viewTvTitleRight;

    private View viewIvTitleLeft;

    private View viewTipImg;

    private View viewEtActInstallRegisterDate;

    private View viewBtnActInstallCarTag;

    private View viewBtnActInstallSmartOCR;

    private View viewBtnActInstallSmartOCRPageTwo;

    /**
     * Uses the activity window's decor view as the search root, so it must run after the content
     * view is set, or the required lookups below fail.
     */
    public InstallActivity_ViewBinding(InstallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id must exist under source with the expected type. A single missing or mistyped view
     * aborts binding with an exception, leaving fields assigned before it set and the later ones
     * unassigned.
     */
    public InstallActivity_ViewBinding(final InstallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent; the quoted text
        // only names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight' and method 'onClick'");
        // castView checks the found view against TextView and fails at once with an exception
        // naming the field, not later at first use.
        target.tvTitleRight = Utils.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
        // Kept separately because unbind clears target.tvTitleRight before it removes this
        // listener.
        viewTvTitleRight = view;
        // The debouncing listener shares one enable flag across all such listeners and re-enables
        // it through a message posted to the main thread. A second click arriving before then, on
        // this or any other bound view, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the seven listeners forwards to the same target.onClick, which has to
                // tell the views apart by id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step; it serves views
        // that are fields only, with no click method.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'titleTv'", TextView.class);
        // From here most views come in pairs, a value TextView and its matching State TextView,
        // e.g. tvActInstallAirPressure and tvActInstallAirPressureState; four input views bound
        // after the VIN pair break the pattern.
        target.airPressureTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallAirPressure, "field 'airPressureTv'", TextView.class);
        target.airPressureStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallAirPressureState, "field 'airPressureStateTv'", TextView.class);
        target.coolantTempTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallCoolantTemp, "field 'coolantTempTv'", TextView.class);
        target.coolantTempStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallCoolantTempState, "field 'coolantTempStateTv'", TextView.class);
        target.engineFuelTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineFuel, "field 'engineFuelTv'", TextView.class);
        target.engineFuelStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineFuelState, "field 'engineFuelStateTv'", TextView.class);
        target.exhaustTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallExhaust, "field 'exhaustTv'", TextView.class);
        target.exhaustStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallExhaustState, "field 'exhaustStateTv'", TextView.class);
        target.kTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallK, "field 'kTv'", TextView.class);
        target.kStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallKState, "field 'kStateTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallLocation, "field 'locationTv'", TextView.class);
        target.locationStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallLocationState, "field 'locationStateTv'", TextView.class);
        target.engineTorqueTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineTorque, "field 'engineTorqueTv'", TextView.class);
        target.engineTorqueStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineTorqueState, "field 'engineTorqueStateTv'", TextView.class);
        target.milStatusTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallMilStatus, "field 'milStatusTv'", TextView.class);
        target.milStatusStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallMilStatusState, "field 'milStatusStateTv'", TextView.class);
        target.noxTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallNox, "field 'noxTv'", TextView.class);
        target.noxStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallNoxState, "field 'noxStateTv'", TextView.class);
        target.reagentTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallReagent, "field 'reagentTv'", TextView.class);
        target.reagentStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallReagentState, "field 'reagentStateTv'", TextView.class);
        target.rotateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallRotate, "field 'rotateTv'", TextView.class);
        target.rotateStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallRotateState, "field 'rotateStateTv'", TextView.class);
        target.speedTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallSpeed, "field 'speedTv'", TextView.class);
        target.speedStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallSpeedState, "field 'speedStateTv'", TextView.class);
        target.vinTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallVin, "field 'vinTv'", TextView.class);
        target.vinStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallVinState, "field 'vinStateTv'", TextView.class);
        // The only EditText bound as a field; the register-date view further down is bound for
        // clicks only, as a plain View.
        target.mVinEt = Utils.findRequiredViewAsType(source, R.id.etActInstallCheckVin, "field 'mVinEt'", EditText.class);
        // Bound as fields but given no listener in this class, so clicks on these two views do not
        // reach onClick through it.
        target.mInstallBtn = Utils.findRequiredViewAsType(source, R.id.tvActInstallBtn, "field 'mInstallBtn'", TextView.class);
        target.mInstallCheckBtn = Utils.findRequiredViewAsType(source, R.id.tvActInstallCheckBtn, "field 'mInstallCheckBtn'", TextView.class);
        // Stored as a field only; no check-change listener is attached here.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rgActInstallCheckInstall, "field 'mRadioGroup'", RadioGroup.class);
        target.mInstallJ1939Tv = Utils.findRequiredViewAsType(source, R.id.tvActInstallJ1939, "field 'mInstallJ1939Tv'", TextView.class);
        target.mInstallJ1939StateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallJ1939State, "field 'mInstallJ1939StateTv'", TextView.class);
        target.mInstallOilTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallOil, "field 'mInstallOilTv'", TextView.class);
        target.mInstallOilStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallOilState, "field 'mInstallOilStateTv'", TextView.class);
        target.mInstallTempTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallTemp, "field 'mInstallTempTv'", TextView.class);
        target.mInstallTempStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallTempState, "field 'mInstallTempStateTv'", TextView.class);
        target.mInstallMileageTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallMileage, "field 'mInstallMileageTv'", TextView.class);
        target.mInstallMileageStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallMileageState, "field 'mInstallMileageStateTv'", TextView.class);
        target.mInstallOilConsumptionTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallOilConsumption, "field 'mInstallOilConsumptionTv'", TextView.class);
        target.mInstallOilConsumptionStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallOilConsumptionState, "field 'mInstallOilConsumptionStateTv'", TextView.class);
        target.mInstallEngineModelTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineModel, "field 'mInstallEngineModelTv'", TextView.class);
        target.mInstallEngineModelStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineModelState, "field 'mInstallEngineModelStateTv'", TextView.class);
        target.mInstallPedalTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallPedal, "field 'mInstallPedalTv'", TextView.class);
        target.mInstallPedalStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallPedalState, "field 'mInstallPedalStateTv'", TextView.class);
        target.mInstallUreaTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUrea, "field 'mInstallUreaTv'", TextView.class);
        target.mInstallUreaStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUreaState, "field 'mInstallUreaStateTv'", TextView.class);
        target.mInstallInstantaneousOilTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallInstantaneousOil, "field 'mInstallInstantaneousOilTv'", TextView.class);
        target.mInstallInstantaneousOilStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallInstantaneousOilState, "field 'mInstallInstantaneousOilStateTv'", TextView.class);
        target.mInstallEngineTimeTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineTime, "field 'mInstallEngineTimeTv'", TextView.class);
        target.mInstallEngineTimeStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallEngineTimeState, "field 'mInstallEngineTimeStateTv'", TextView.class);
        target.mInstallUreaSprayTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUreaSpray, "field 'mInstallUreaSprayTv'", TextView.class);
        target.mInstallUreaSprayStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUreaSprayState, "field 'mInstallUreaSprayStateTv'", TextView.class);
        target.mInstallUreaTotalTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUreaTotal, "field 'mInstallUreaTotalTv'", TextView.class);
        target.mInstallUreaTotalStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallUreaTotalState, "field 'mInstallUreaTotalStateTv'", TextView.class);
        target.mInstallExhaustTemTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallExhaustTem, "field 'mInstallExhaustTemTv'", TextView.class);
        target.mInstallExhaustTemStateTv = Utils.findRequiredViewAsType(source, R.id.tvActInstallExhaustTemState, "field 'mInstallExhaustTemStateTv'", TextView.class);
        // Typed as ScrollView and ImageView; if the layout changes either to another view type,
        // binding throws at that line.
        target.mList = Utils.findRequiredViewAsType(source, R.id.slActInstallList, "field 'mList'", ScrollView.class);
        target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
        // Like tvTitleRight, this view is both a field and a click target, so it is stored on the
        // activity and in viewIvTitleLeft.
        view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only: no activity field receives this view, and the description names just the
        // method. The four lookups that follow use the same pattern.
        view = Utils.findRequiredView(source, R.id.tip_img, "method 'onClick'");
        viewTipImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up as a plain View, so its click is wired whatever its actual widget type.
        view = Utils.findRequiredView(source, R.id.etActInstallRegisterDate, "method 'onClick'");
        viewEtActInstallRegisterDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnActInstallCarTag, "method 'onClick'");
        viewBtnActInstallCarTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnActInstallSmartOCR, "method 'onClick'");
        viewBtnActInstallSmartOCR = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the seven click targets; adding another one needs its own private field here and
        // matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.btnActInstallSmartOCRPageTwo, "method 'onClick'");
        viewBtnActInstallSmartOCRPageTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * May run at most once. Afterwards the activity's bound fields are null, so any code touching
     * them then gets a NullPointerException.
     */
    @Override
    public void unbind() {
        InstallActivity target = this.target;
        // A second call throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, in the same order, so the activity no
        // longer holds these views.
        target.tvTitleRight = null;
        target.titleTv = null;
        target.airPressureTv = null;
        target.airPressureStateTv = null;
        target.coolantTempTv = null;
        target.coolantTempStateTv = null;
        target.engineFuelTv = null;
        target.engineFuelStateTv = null;
        target.exhaustTv = null;
        target.exhaustStateTv = null;
        target.kTv = null;
        target.kStateTv = null;
        target.locationTv = null;
        target.locationStateTv = null;
        target.engineTorqueTv = null;
        target.engineTorqueStateTv = null;
        target.milStatusTv = null;
        target.milStatusStateTv = null;
        target.noxTv = null;
        target.noxStateTv = null;
        target.reagentTv = null;
        target.reagentStateTv = null;
        target.rotateTv = null;
        target.rotateStateTv = null;
        target.speedTv = null;
        target.speedStateTv = null;
        target.vinTv = null;
        target.vinStateTv = null;
        target.mVinEt = null;
        target.mInstallBtn = null;
        target.mInstallCheckBtn = null;
        target.mRadioGroup = null;
        target.mInstallJ1939Tv = null;
        target.mInstallJ1939StateTv = null;
        target.mInstallOilTv = null;
        target.mInstallOilStateTv = null;
        target.mInstallTempTv = null;
        target.mInstallTempStateTv = null;
        target.mInstallMileageTv = null;
        target.mInstallMileageStateTv = null;
        target.mInstallOilConsumptionTv = null;
        target.mInstallOilConsumptionStateTv = null;
        target.mInstallEngineModelTv = null;
        target.mInstallEngineModelStateTv = null;
        target.mInstallPedalTv = null;
        target.mInstallPedalStateTv = null;
        target.mInstallUreaTv = null;
        target.mInstallUreaStateTv = null;
        target.mInstallInstantaneousOilTv = null;
        target.mInstallInstantaneousOilStateTv = null;
        target.mInstallEngineTimeTv = null;
        target.mInstallEngineTimeStateTv = null;
        target.mInstallUreaSprayTv = null;
        target.mInstallUreaSprayStateTv = null;
        target.mInstallUreaTotalTv = null;
        target.mInstallUreaTotalStateTv = null;
        target.mInstallExhaustTemTv = null;
        target.mInstallExhaustTemStateTv = null;
        target.mList = null;
        target.barBg = null;
        target.ivTitleLeft = null;

        // Each listener is detached through the saved reference, because five of these views have
        // no activity field and the other two fields were nulled above. Removing the listeners
        // stops later clicks from calling into the activity.
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewTipImg.setOnClickListener(null);
        viewTipImg = null;
        viewEtActInstallRegisterDate.setOnClickListener(null);
        viewEtActInstallRegisterDate = null;
        viewBtnActInstallCarTag.setOnClickListener(null);
        viewBtnActInstallCarTag = null;
        viewBtnActInstallSmartOCR.setOnClickListener(null);
        viewBtnActInstallSmartOCR = null;
        viewBtnActInstallSmartOCRPageTwo.setOnClickListener(null);
        viewBtnActInstallSmartOCRPageTwo = null;
    }
}
