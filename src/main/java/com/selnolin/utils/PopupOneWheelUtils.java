/*
 * Shows a full-screen popup with a single non-looping wheel of strings and reports the chosen
 * index to the hosting context. The constructor casts the context to OnClickListener, so it must
 * implement it. The constructor inflates the layout, fills the wheel through setUpData and builds
 * the window; showAsDropDown then displays it. Only the confirm button produces a callback, while
 * cancel and background taps just dismiss.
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

import java.util.List;

public class PopupOneWheelUtils implements PopupWindow.OnDismissListener{
	private Context context;
	protected List<String> mProvinceDatas;
	private OnClickListener surelistener;
	private PopupWindow popupWindow;
	private LoopView mLoopView;
	private TextView sure;
	private TextView tv_title;
	private TextView cancla;
	public PopupOneWheelUtils(Context context,List<String> provinceDatas, String title) {
		this.context = context;
		this.mProvinceDatas=provinceDatas;
		surelistener=(OnClickListener) context;
		View view = LayoutInflater.from(context).inflate(R.layout.pop_select_oneitem, null);
		mLoopView=(LoopView) view.findViewById(R.id.loopView);
		sure=(TextView) view.findViewById(R.id.tv_time_popu_sure);
		tv_title=(TextView) view.findViewById(R.id.pop_onetext_title);
		cancla=(TextView) view.findViewById(R.id.tv_time_popu_cancle);
		tv_title.setText(title);
		mLoopView.setNotLoop();
		
		// setUpData reads both mLoopView and mProvinceDatas, so it must run after both are
		// assigned above.
		setUpData();
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0);
		popupWindow.setAnimationStyle(R.style.popWindow_left_anim_style);// 动画效果
		// ColorDrawable(0) is fully transparent, so only the inflated layout's own backgrounds
		// show.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOnDismissListener(this);
		popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);//这行代码实现键盘弹出覆盖popwindow
        // Each setSoftInputMode call replaces the stored mode, so the mode kept is
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        cancla.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
        sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The window is dismissed first, then the wheel's selected index is passed on; it
				// indexes into the provinceDatas list given to the constructor.
				popupWindow.dismiss();
				surelistener.onClickSurePop(mLoopView.getSelectedItem());
			}
		});
        view.findViewById(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
	}

    public interface OnClickListener {
        void onClickSurePop(int position);
    }

    @Override
	public void onDismiss() {
		popupWindow.dismiss();
	}
    
    public void showAsDropDown(View parent) {
		
		// The popup is placed at the bottom of parent's window, not anchored below parent. The
		// focus and outside-touch flags set afterwards are applied by update().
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
    	
    	mLoopView.setItems(mProvinceDatas);
      }
}
