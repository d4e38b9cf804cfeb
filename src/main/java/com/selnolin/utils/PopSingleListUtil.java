/*
 * Shows a full-screen popup listing strings with one of them marked as chosen, and reports a
 * tapped row to the hosting context. The constructor inflates the layout, seeds the selection
 * flags from the starting position, wires the click handlers and builds the PopupWindow;
 * showAsDropDown then displays it. The context is cast to both OnItemClickListener and
 * OnCancleListener, so it must implement both. Tapping a row moves the selection, dismisses the
 * window and reports the new index, while the cancel controls hand closing to the host through
 * onCanclePop.
 */
package com.selnolin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选是添加对几项的判断，点击时为一
 */
public class PopSingleListUtil implements PopupWindow.OnDismissListener {
    private List<String> dataList = new ArrayList<>();
    private Context context;
    PopupWindow popupWindow;
    /**
     * Holds one 0/1 flag per row, using the same indices as dataList. Exactly one flag is 1, both
     * after construction and after every tap.
     */
    private ArrayList<Integer> ItemClick;
    private OnItemClickListener itemListener;
    private OnCancleListener Listener;
    private SingleListAdapter singleAdapter;
    private int pos1 = 0;//存储原先点击的position

    LinearLayout lay_dis;
    ListView mleftListView;  //左边的  listview
    TextView tv_popu_cancle;//取消
    TextView tv_popu_title;

    /**
     * pos must be a valid index into dataList, because ItemClick.set(pos, 1) throws
     * IndexOutOfBoundsException for a negative pos, for pos >= size, and for any pos when the list
     * is empty.
     */
    public PopSingleListUtil(Context context, List<String> dataList, int pos, String title) {
        this.context = context;
        this.dataList = dataList;
        this.pos1 = pos;

        itemListener = (OnItemClickListener) context;
        Listener = (OnCancleListener) context;

        View contentView = LayoutInflater.from( context ).inflate( R.layout.pop_single_cheese, null );

        lay_dis = ((LinearLayout) contentView.findViewById( R.id.lay_dis ));
        mleftListView = ((ListView) contentView.findViewById( R.id.list_left_lv ));  //左边的  listview
        tv_popu_cancle = ((TextView) contentView.findViewById( R.id.tv_popu_cancle ));
        tv_popu_title = ((TextView) contentView.findViewById( R.id.tv_popu_title ));
        View bg_view = contentView.findViewById( R.id.bg_view );

        tv_popu_title.setText( title );
        ItemClick = new ArrayList<>();//ItemClick是对全部进行判断的集合
        for (int i = 0; i < dataList.size(); i++) {
            ItemClick.add( 0 );
        }
        ItemClick.set( pos, 1 );//这里就是对第一个进行判断时有一个原始值
        // The adapter keeps this same ItemClick list, so later set calls on it are what
        // notifyDataSetChanged makes it re-read.
        singleAdapter = new SingleListAdapter( dataList, ItemClick );
        mleftListView.setAdapter( singleAdapter );

        //popupWindow外的西面点击取消
        lay_dis.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not dismiss the window itself; closing it is left to the host's
                // onCanclePop. The cancel button below works the same way.
                Listener.onCanclePop();
            }
        } );
        //popupWindow外的北面点击取消
        bg_view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two cancel handlers, this closes the window directly and notifies no
                // listener.
                popupWindow.dismiss();
            }
        } );
        //取消按钮
        tv_popu_cancle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Listener.onCanclePop();
            }
        } );

        mleftListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with pos1 = 2 and a tap on row 4, flag 2 becomes 0, flag 4 becomes 1,
                // pos1 becomes 4 and onItemClickSurePop(4) is called. Clearing before setting
                // keeps the flag at 1 when the same row is tapped again.
                ItemClick.set( pos1, 0 );//更新上一个点击的item，变成原始状态值
                ItemClick.set( position, 1 );//更新当前选中的item
                pos1 = position;//更新上一个点击的item

                singleAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                // The index is reported after dismiss, so the listener runs with the popup already
                // closing.
                itemListener.onItemClickSurePop( pos1 );//点击之后就是消失，没有取消与确定按钮
            }
        } );

        // The final true makes the window focusable from the start. MATCH_PARENT in both
        // directions lets the lay_dis and bg_view areas cover the screen around the list and catch
        // taps there.
        popupWindow = new PopupWindow( contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true );
        popupWindow.setTouchable( true );
        popupWindow.setTouchInterceptor( new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch unconsumed, so the window goes on handling it
                // normally.
                return false;
            }
        } );

        // A BitmapDrawable with no bitmap draws nothing, but it gives the window a non-null
        // background. Older Android versions need one before a PopupWindow will dismiss on outside
        // touches.
        popupWindow.setBackgroundDrawable( new BitmapDrawable( context.getResources(), (Bitmap) null ) );
    }

    public interface OnItemClickListener {
        void onItemClickSurePop(int pos1);
    }

    public interface OnCancleListener {
        void onCanclePop();
    }

    @Override
    public void onDismiss() {
        popupWindow.dismiss();
    }

    /**
     * 在调用该类的地方展示  popupwindow
     *
     * @param parent
     */
    public void showAsDropDown(View parent) {
        // Despite the method name, the popup is placed at the bottom of the window that holds
        // parent rather than below parent. The focus and outside-touch flags set after showing
        // take effect through update().
        popupWindow.showAtLocation( parent, Gravity.BOTTOM, 0, 0 );
        // 使其聚集
        popupWindow.setFocusable( true );
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable( true );
        // 刷新状态
        popupWindow.update();
    }


    public class SingleListAdapter extends BaseAdapter {
        private List<String> daSortList;
        private ArrayList<Integer> checkList;


        /**
         * Both lists are kept by reference, so changes made to them through the outer class are
         * seen here.
         */
        public SingleListAdapter(List<String> daSortList, ArrayList<Integer> checkList) {
            super();
            this.daSortList = daSortList;
            this.checkList = checkList;
        }

        @Override
        public int getCount() {
            return daSortList.size();
        }

        @Override
        public Object getItem(int position) {
            return daSortList.get( position );
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // A row is inflated only when no recycled view is passed in. The holder stored as
                // the tag lets recycled rows skip findViewById.
                convertView = LayoutInflater.from( PopSingleListUtil.this.context ).inflate( R.layout.item_one_textview_center, null );
                ViewHolder holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById( R.id.textview );
                convertView.setTag( holder );
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.text.setText( daSortList.get( position ) );

            return convertView;
        }

        public class ViewHolder {
            private TextView text;
            private ImageView img;
            private LinearLayout linear;
        }
    }
}
