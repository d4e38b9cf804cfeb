/*
 * Shows a full-screen popup with three non-looping wheels, each fed its own string list, and
 * reports one index per wheel to the hosting context when the user confirms. The constructor casts
 * the context to OnPopClickListener, so it must implement it. setUpData fills the wheels before
 * the window is built, and showAsDropDown displays it at the bottom of parent's window. Cancel and
 * background taps only dismiss, with no callback.
 */
package com.selnolin.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.secondhand_house.R;
import com.weigan.loopview.LoopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupWheelUtils implements PopupWindow.OnDismissListener{
	private Context context;
	private PopupWindow popupWindow;
	private LoopView mLoopView01;
	private LoopView mLoopView02;
	private LoopView mLoopView03;
	private TextView sure;
	
	protected List<String> mDatas01;
    protected List<String> mDatas02;	
    protected List<String> mDatas03;	
	
	protected String mCurrentShiName;
	protected String mCurrentTingName;
	protected String mCurrentWeiName = "";
	protected String mCurrentZipCode = "";
	
	protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
	
	private OnPopClickListener surelistener;
	
	/**
	 * The three lists go, in order, to wheel_01, wheel_02 and wheel_03, and the indices reported
	 * on confirm refer back to these same lists.
	 */
	public PopupWheelUtils(Context context,List<String> mDatas01,List<String> mDatas02,List<String> mDatas03) {
		this.context = context;
		this.mDatas01=mDatas01;
		this.mDatas02=mDatas02;
		this.mDatas03=mDatas03;
		surelistener=(OnPopClickListener) context;
		View view = LayoutInflater.from(context).inflate(R.layout.pop_select_towitem, null);
		mLoopView01=(LoopView) view.findViewById(R.id.wheel_01);
		mLoopView02=(LoopView) view.findViewById(R.id.wheel_02);
		mLoopView03=(LoopView) view.findViewById(R.id.wheel_03);
		sure=(TextView) view.findViewById(R.id.tv_time_popu_sure);
		
		setUpData();
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0);
		popupWindow.setAnimationStyle(R.style.popWindow_left_anim_style);// 动画效果
		// ColorDrawable(0) is fully transparent, so only the layout's own backgrounds are drawn.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOnDismissListener(this);
		popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);//这行代码实现键盘弹出覆盖popwindow
        // Each setSoftInputMode call replaces the mode, so SOFT_INPUT_ADJUST_RESIZE is the one
        // kept.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// The window is dismissed before the listener runs, and the three selected indices
				// are passed in wheel order.
				surelistener.OnPopClickListener(mLoopView01.getSelectedItem(),mLoopView02.getSelectedItem(),mLoopView03.getSelectedItem());
			}
		});
        view.findViewById(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_time_popu_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
	}

    /**
     * Each argument is an index into the matching constructor list: first into mDatas01, second
     * into mDatas02 and third into mDatas03.
     */
    public interface OnPopClickListener {
        void OnPopClickListener(int first, int second, int third);
    }

    @Override
	public void onDismiss() {
		popupWindow.dismiss();
	}
    
    public void showAsDropDown(View parent) {
		
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);

		// 刷新状态
		popupWindow.update();

	}
    
    public void dissmiss(){
    	popupWindow.dismiss();
    }
    
    
   
    private void setUpData() {
        
    	mLoopView01.setItems(mDatas01);
        // The first two wheels start on index 2, which is their third entry. The third wheel gets
        // no starting position.
        mLoopView01.setCurrentPosition(2);
        mLoopView01.setNotLoop();
        mLoopView02.setItems(mDatas02);
        mLoopView02.setCurrentPosition(2);
        mLoopView02.setNotLoop();
        mLoopView03.setItems(mDatas03);
        mLoopView03.setNotLoop();
      }
}
