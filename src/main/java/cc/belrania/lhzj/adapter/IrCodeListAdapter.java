/*
 * ListView adapter for the infrared brand list. Each row shows a brand name under a header holding
 * the entry's quanpin. The header is hidden when the previous entry has the same quanpin, so
 * consecutive equal entries share one header. As a SectionIndexer, only getPositionForSection does
 * real work: it maps a section value to the first matching row. getSections returns an empty
 * array, and getSectionForPosition always returns 0.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.IrCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习红外 品牌列表适配器
 */

public class IrCodeListAdapter extends BaseAdapter implements SectionIndexer{

    /**
     * The empty list is replaced by the constructor argument; setData swaps the reference again
     * and redraws.
     */
    private List<IrCode> list=new ArrayList<>();
    private Context context;

    public IrCodeListAdapter(Context context,List<IrCode> list) {
        this.context=context;
        this.list=list;
    }

    public void setData(List<IrCode> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {

        // This is a linear scan from the top. The section int is compared with the upper-cased
        // first char of each quanpin, so section 66 ('B') returns the first row whose quanpin
        // starts with b or B. It returns -1 when no row matches, and also for an empty list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getQuanpin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row view is inflated only when there is no view to recycle. Its views are found
        // once and kept in the tag, so later binds only read the tag.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_ircode,null);
            viewHolder=new ViewHolder();
            viewHolder.zimu=(TextView)convertView.findViewById(R.id.zimu);
            viewHolder.ppName=(TextView)convertView.findViewById(R.id.ppName);
            viewHolder.zimulay=(LinearLayout) convertView.findViewById(R.id.zimulay);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }

        IrCode ircode=list.get(position);
        // Row 0 always shows its header. Each later row compares its quanpin with the previous
        // entry's quanpin; for quanpins A, A, B, headers show at rows 0 and 2.
        if (position == 0) {
            viewHolder.zimulay.setVisibility(View.VISIBLE);
        } else {
            IrCode ircodebefore = list.get(position - 1);
            // This is the same entry as ircode.
            IrCode ircodeafter = list.get(position);
            if (ircodebefore.getQuanpin().equals(ircodeafter.getQuanpin())) {
                viewHolder.zimulay.setVisibility(View.GONE);
            } else {
                viewHolder.zimulay.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.zimu.setText(ircode.getQuanpin());
        viewHolder.ppName.setText(ircode.getName());

        return convertView;
    }

    /**
     * Caches the header text, the brand name and the header container of one row view.
     */
    private class ViewHolder{
        TextView zimu;
        TextView ppName;
        LinearLayout zimulay;
    }
}
