/*
 * Lets the user pick a comparison and a threshold value for a temperature or humidity trigger,
 * using two wheels. loopView shows the comparison labels from R.array.temp, and loopView2 shows a
 * value list. When a DeviceItem extra is present, a new MultiLinkageCondition is built for that
 * device. Otherwise the "tigger" extra is edited and both wheels are preset from it. On save, the
 * two wheel positions are turned into a compare code and a value, the condition is posted on
 * EventBus with code 1053, AutoSetActivity is opened, and this screen finishes.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.chooseValue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChooseValueActivity extends BaseActivity {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.right)
  ImageView right;
  @BindView(R.id.rightText)
  TextView rightText;
  @BindView(R.id.loopView)
  LoopView loopView;
  @BindView(R.id.loopView2)
  LoopView loopView2;

  /**
   * Read only when a new condition is built; any value other than 1 selects the humidity list.
   */
  private int type;//1 温度，2湿度
  /**
   * Set from the comparison wheel position: 0 gives 2, 1 gives 1, 2 gives 4, and anything else
   * gives 3.
   */
  private int compareType;
  /**
   * Holds the labels shown on loopView2; tempList2 holds the integer value at the same index, so
   * one wheel position indexes both lists.
   */
  private ArrayList<String> tempList = new ArrayList<>();
  private ArrayList<Integer> tempList2 = new ArrayList<>();
  private ArrayList<String> limits = new ArrayList<>();
  private int limitPosition;
  private String[] arrays = null;
  private int tempPosition;
  private DeviceItem deviceItem=null;
  private MultiLinkageCondition tigger=null;
  private String deviceType="";
  /**
   * Starts at 0 for each screen instance, so the first change saved here records 1.
   */
  private int editFlag = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_value;
  }

  @Override
  protected void initInjector() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      type = bundle.getInt("type");
      deviceItem=bundle.getParcelable("deviceItem");
      tigger= bundle.getParcelable("tigger");
      // The comparison labels are loaded on both paths, and their order must match the
      // position-to-code mapping in onClick.
      arrays = getResources().getStringArray(R.array.temp);
      for (int j = 0; j < arrays.length; j++) {
        limits.add(arrays[j]);
      }
      loopView.setItems(limits);
      loopView.setNotLoop();
      if (deviceItem!=null){
        deviceType=deviceItem.getDeviceType();
        // A new condition gets fixed table type 1, condition type 2 and endpoint 1, plus the
        // identity fields copied from the device.
        tigger=new MultiLinkageCondition();
        tigger.setTableType(1);
        tigger.setConditionType(2);
        tigger.setDevId(deviceItem.getId());
        tigger.setGatewayMac(deviceItem.getGateWayMac());
        tigger.setEndpointId(1);
        tigger.setDeviceType(deviceItem.getDeviceType());
        tigger.setModelId(deviceItem.getModelId());
        tigger.setDeviceName(deviceItem.getDeviceName());
        if (type == 1) {
          tigger.setPropertyType(11);
          title.setText(R.string.home_tip31);
          // The range runs from -55 to 180, which gives 236 entries; the index is the value plus
          // 55, so 0 sits at index 55.
          for (int i = -55; i < 181; i++) {
            tempList.add(i + getString(R.string.device_add_tip315));
            tempList2.add(i);
          }
        } else {
          tigger.setPropertyType(12);
          title.setText(R.string.home_tip32);
          // The range runs from 0 to 100, which gives 101 entries, and each index equals its
          // value.
          for (int i = 0; i < 101; i++) {
            tempList.add(i + "％");
            tempList2.add(i);
          }
        }
        loopView2.setItems(tempList);
        loopView2.setNotLoop();
      }else {
        // Reverses the mapping in onClick, so a stored code of 3 or any unknown code lands on
        // position 3.
        if (tigger.getCompareType() == 2) {
          limitPosition = 0;
        } else if (tigger.getCompareType() == 1) {
          limitPosition = 1;
        } else if (tigger.getCompareType() == 4) {
          limitPosition = 2;
        } else {
          limitPosition = 3;
        }
        try {
          if (tigger.getPropertyType() == 11) {
            title.setText(R.string.home_tip31);
            // If propertyOne is not a number, this throws, the catch below skips the remaining
            // setup, and loopView2 is left without items.
            tempPosition=Integer.valueOf(tigger.getPropertyOne());
            for (int i = -55; i < 181; i++) {
              tempList.add(i + getString(R.string.device_add_tip315));
              tempList2.add(i);
              if (i==Integer.valueOf(tigger.getPropertyOne())){
                if (i<0){
                  // Converts the value to its index, which equals the value plus 55; for example,
                  // -10 gives |10-55| = 45 and 25 gives 80. A value outside -55 to 180 never
                  // matches, so the raw value is kept as the position.
                  tempPosition=Math.abs(Math.abs(tempPosition)-55);
                }else {
                  tempPosition=Math.abs(tempPosition+55);
                }
              }
            }
          } else {
            title.setText(R.string.home_tip32);
            for (int i = 0; i < 101; i++) {
              tempList.add(i + "％");
              tempList2.add(i);
              // Here the index equals the value; a value outside 0 to 100 leaves the position at
              // its default of 0.
              if (i==Integer.valueOf(tigger.getPropertyOne())){
                tempPosition=i;
              }
            }
          }
          loopView2.setItems(tempList);
          loopView2.setNotLoop();
          // Positions are set only after the items, because they index into those lists.
          loopView.setCurrentPosition(limitPosition);
          loopView2.setCurrentPosition(tempPosition);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    right.setVisibility(View.GONE);
    rightText.setVisibility(View.VISIBLE);
    rightText.setText(R.string.persondetail_save);

  }

  @OnClick({R.id.back, R.id.rightText})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.rightText:
        // Reads both wheels at save time, so the positions preset for editing are overwritten by
        // what the user left selected.
        limitPosition = loopView.getSelectedItem();
        tempPosition = loopView2.getSelectedItem();
        if (limitPosition == 0) {
          compareType = 2;
        } else if (limitPosition == 1) {
          compareType = 1;
        } else if (limitPosition==2){
          compareType = 4;
        } else {
          compareType = 3;
        }
        try {
          if (deviceItem!=null){
            // A new condition always takes the selection.
            tigger.setCompareType(compareType);
            tigger.setPropertyOne(tempList2.get(tempPosition) + "");
          }else {
            // An existing condition changes only if the value text or the compare code differs;
            // for example, a stored "25" with 25 selected and the same comparison counts as
            // unchanged, and editFlag stays 0.
            if (!tigger.getPropertyOne().equals(tempList2.get(tempPosition) + "")|| tigger.getCompareType()!=compareType){
              editFlag++;
              tigger.setPropertyOne(tempList2.get(tempPosition) + "");
              tigger.setCompareType(compareType);
              // Only an unset modify type of -1 becomes 2; any other modify type is left as it is.
              if (tigger.getModifyType() == -1) {
                tigger.setModifyType(2);
              }
              tigger.setEditFlag(editFlag);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The event is posted even when nothing changed or an exception was caught above;
        // listeners recognise it by code 1053.
        EventBus.getDefault().post(new EventMessage<MultiLinkageCondition>(1053, tigger));
        ActivityUtils.startActivity(AutoSetActivity.class);
        finish();
        break;
    }
  }

  private void delView() {
  }
}
