/*
 * Renders a chat history as three row kinds: messages from the other side, the user's own
 * messages, and a centred row for unsupported content. The base multi-type adapter picks each
 * row's layout from the item's type using the layouts registered in the constructor, then convert
 * fills the views for that type.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.IMHistoryBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;

import java.util.List;

public class IMAdapter extends BaseMultiItemQuickAdapter<IMHistoryBean.DataBean.ListBean,BaseViewHolder> {


    public IMAdapter(List<IMHistoryBean.DataBean.ListBean> data) {
        super(data);
        addItemType(IMHistoryBean.DataBean.ListBean.LEFT, R.layout.layout_chat_left_item);
        addItemType(IMHistoryBean.DataBean.ListBean.RIGHT, R.layout.layout_chat_right_item);
        addItemType(IMHistoryBean.DataBean.ListBean.CENTER,R.layout.layout_chat_center_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMHistoryBean.DataBean.ListBean item) {
            // Cases 0, 1 and 2 must equal the values of LEFT, RIGHT and CENTER, because each case
            // reads views that exist only in its own layout, such as tv_leftMsgBody in the left
            // item.
            switch (helper.getItemViewType()) {
                case 0:
                    if(item.getSendTime()==null){
                        helper.setGone(R.id.tv_receiveTime,false);
                    }else{
                        helper.setGone(R.id.tv_receiveTime,true);
                    }
                    // The head image comes from getToUserBo here and from getFormUserBo in the
                    // right-side case, so that user object must be non-null for its row type.
                    helper.setText(R.id.tv_leftMsgBody, item.getMsgBody())
                            .setText(R.id.tv_receiveTime, GetDay.millToDate(item.getSendTime()));
                    ImageLoaderUtils.displayImage( item.getToUserBo().getHeadImg(), (ImageView) helper.getView(R.id.iv_leftHeadImg));
                    break;
                case 1:
                    if(item.getSendTime()==null){
                        helper.setGone(R.id.tv_sendTime,false);
                    }else{
                        helper.setGone(R.id.tv_sendTime,true);
                    }
                    helper.setText(R.id.tv_rightMsgBody, item.getMsgBody())
                            .setText(R.id.tv_sendTime, GetDay.millToDate(item.getSendTime()));
                    ImageLoaderUtils.displayImage( item.getFormUserBo().getHeadImg(), (ImageView) helper.getView(R.id.iv_rightHeadImg));

                    break;
                case 2:
                    helper.setGone(R.id.tv_noSupport,false);
                    break;
                default:
                    break;
            }

    }

}
