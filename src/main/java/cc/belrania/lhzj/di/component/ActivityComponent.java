/*
 * Dagger component interface for activity-level injection. Its generated implementation is built
 * with the ApplicationComponent instance as a dependency. It fills the @Inject members of whatever
 * activity is passed to an inject overload. Bindings come from ActivityModule and from the
 * provision method that ApplicationComponent exposes. The three provision methods return the
 * activity Context, the application Context and the Activity itself. An activity has to call its
 * inject overload before it reads any injected field, because until then those fields keep their
 * default values.
 */
package cc.belrania.lhzj.di.component;

import android.app.Activity;
import android.content.Context;

import cc.belrania.lhzj.di.moudule.ActivityModule;
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerActivity;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity;
import cc.belrania.lhzj.ui.activity.register.RegisterActivity;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionerActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.CameraDetailSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone.CameraTimeZoneActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume.CameraVolumeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.CameraNewsSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime.CameraPushTimeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay.CameraPlayActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet.CameraTfSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode.QRcodeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain.CurtainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch.CurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch.FourSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas.FuelGasActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody.HumanBodyActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture.HumitureActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir.ConfigIrAirActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange.IrAirBrandChangeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate.IrAirUpdateActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode.LearnCodeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager.CardAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd.FingerAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd.PwAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.PwInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit.PwEditActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote.RemoteActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet.LockStressDetailSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind.NewWindActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet.ScenePanelSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke.SmokeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.RelateControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch.TwoCurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch.TwoSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet.BindSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat.UnderfloorHeatActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketUActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor.WaterSensorActivity;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.connectHost.ConnectHostActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAdd.SubDeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetActivity;
import cc.belrania.lhzj.ui.fragment.home.deployChoose.DeployChooseActivity;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.ui.fragment.person.about.AboutLoheActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd.MemberAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetctivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.ui.fragment.person.set.SetActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    // 提供Activity的Context
    @ContextLife("Activity")
    Context getActivityContext();

    // 提供ApplicationContext的单例对象
    @ContextLife("Application")
    Context getApplicationContext();
    // 因为我们指定了ActivityModule，所以Component会知道如何创造Activity这个对象
    Activity getActivity();

    void inject(MainActivity mainActivity);

    /**
     * Every type that an activity injects must be obtainable from ActivityModule or from the
     * dependency; a missing binding is reported when the component is compiled, not at run time.
     */
    void inject(ChooseAreaCodeActivity chooseAreaCodeActivity);

    void inject(LoginActivity loginActivity);

    void inject(SetPwdActivity setPwdActivity);

    void inject(RegisterActivity registerActivity);

    void inject(UnlockGesturePasswordActivity unlockGesturePasswordActivity);

    void inject(VerificatActivity verificatActivity);

    /**
     * Parameter names play no part, because Dagger matches only on the parameter type. Two
     * overloads with the same type would clash, so each activity class appears once in this list.
     */
    void inject(AirConditionerActivity airConditionerActivity);

    void inject(CameraDetailSetActivity cameraDetailSetActivity);

    void inject(CameraTimeZoneActivity cameraTimeZoneActivity);

    void inject(CameraVolumeActivity cameraVolumeActivity);

    void inject(CameraNameActivity cameraNameActivity);

    void inject(CameraNewsSetActivity cameraNewsSetActivity);

    void inject(CameraPushTimeActivity cameraPushTimeActivity);

    void inject(CameraPlayActivity cameraPlayActivity);

    void inject(CameraPreviewActivity cameraPreviewActivity);

    void inject(CameraSetActivity cameraSetActivity);

    void inject(CameraTfSetActivity cameraTfSetActivity);

    void inject(ConfigCameraSetActivity configCameraSetActivity);

    void inject(ConnectNetActivity connectNetActivity);

    void inject(QRcodeActivity qRcodeActivity);

    void inject(DeviceLocationActivity deviceLocationActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(CurtainActivity curtainActivity);

    void inject(CurtainSwitchActivity curtainSwitchActivity);

    void inject(DoorActivity doorActivity);

    void inject(FourSwitchActivity fourSwitchActivity);

    void inject(FuelGasActivity fuelGasActivity);

    void inject(HumanBodyActivity humanBodyActivity);

    void inject(HumitureActivity humitureActivity);

    void inject(ConfigIrAirActivity configIrAirActivity);

    void inject(IrAirBrandChangeActivity irAirBrandChangeActivity);

    void inject(IrAirControlActivity irAirControlActivity);

    void inject(IrAirSetActivity irAirSetActivity);

    void inject(IrAirUpdateActivity irAirUpdateActivity);

    void inject(LearnCodeActivity learnCodeActivity);

    /**
     * Dagger also allows an injection method to return the instance it was given; every overload
     * here returns void, so callers keep their own reference.
     */
    void inject(LockActivity lockActivity);

    void inject(CardAddActivity cardAddActivity);

    void inject(FingerAddActivity fingerAddActivity);

    void inject(PwAddActivity pwAddActivity);

    void inject(PwInfoActivity pwInfoActivity);

    void inject(PwEditActivity pwEditActivity);

    void inject(PwRenameActivity pwRenameActivity);

    void inject(RemoteActivity remoteActivity);

    void inject(LockSetActivity lockSetActivity);

    void inject(LockStressDetailSetActivity lockStressDetailSetActivity);

    /**
     * A new activity that needs injected fields must get its own overload here. Injecting it
     * through a superclass overload would leave the fields it declares itself unset.
     */
    void inject(NewWindActivity newWindActivity);

    void inject(OneSwitchActivity oneSwitchActivity);

    void inject(ScenePanelActivity scenePanelActivity);

    void inject(ScenePanelSetActivity scenePanelSetActivity);

    void inject(SmokeActivity smokeActivity);

    void inject(ThreeSwitchActivity threeSwitchActivity);

    void inject(RelateControlActivity relateControlActivity);

    void inject(RelateControlSetActivity relateControlSetActivity);

    void inject(ThreeSwitchSetActivity threeSwitchSetActivity);

    void inject(ThreeSwitchTimingActivity threeSwitchTimingActivity);

    void inject(TimingsetActivity timingsetActivity);

    void inject(TwoCurtainSwitchActivity twoCurtainSwitchActivity);

    void inject(TwoSwitchActivity twoSwitchActivity);

    void inject(TwoSwitchFkActivity twoSwitchFkActivity);

    void inject(BindSetActivity bindSetActivity);

    void inject(UnderfloorHeatActivity underfloorHeatActivity);

    void inject(WallSocketActivity wallSocketActivity);

    void inject(WallSocketUActivity wallSocketUActivity);

    void inject(WaterSensorActivity waterSensorActivity);

    void inject(ChooseDeviceActivity chooseDeviceActivity);

    void inject(ConnectHostActivity connectHostActivity);

    void inject(DeviceAddActivity deviceAddActivity);

    void inject(DeviceAddSuccActivity deviceAddSuccActivity);

    void inject(GateSetActivity gateSetActivity);

    void inject(GatewayUpdateActivity gatewayUpdateActivity);

    void inject(SubDeviceAddActivity subDeviceAddActivity);

    void inject(SubDeviceAddSuccActivity subDeviceAddSuccActivity);

    void inject(ActionSetActivity actionSetActivity);

    void inject(AutoSetActivity autoSetActivity);

    void inject(CommSetActionActivity commSetActionActivity);

    void inject(CoverSetActivity coverSetActivity);

    void inject(DeployChooseActivity deployChooseActivity);

    void inject(DeploySetActivity deploySetActivity);

    void inject(SceneSettingActivity sceneSettingActivity);

    void inject(AboutLoheActivity aboutLoheActivity);

    void inject(AlarmMessageActivity alarmMessageActivity);

    void inject(FamilyAddActivity familyAddActivity);

    void inject(FamilySetActivity familySetActivity);

    void inject(MemberAddActivity memberAddActivity);

    void inject(MemberSetctivity memberSetctivity);

    void inject(RoomAddActivity roomAddActivity);

    void inject(RoomManagerActivity roomManagerActivity);

    /**
     * The order of the overloads has no meaning, because the generated implementation dispatches
     * by type, so members can be added or reordered freely.
     */
    void inject(RoomSetActivity roomSetActivity);

    void inject(PersondetailsAvtivity persondetailsAvtivity);

    void inject(HeadSettingActivity headSettingActivity);

    void inject(NicknameActivity nicknameActivity);

    void inject(PwdCheckActivity pwdCheckActivity);

    void inject(SetActivity setActivity);
}
