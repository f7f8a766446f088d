/*
 * Builds and holds the dependency graph for the app's activity screens. Builder collects an
 * ActivityModule and an ApplicationComponent, and build checks that both are present. The
 * constructor then turns the module's factories into lazily cached providers. Each public inject
 * overload forwards to a private injector that creates a fresh presenter, stores it through
 * BaseActivity_MembersInjector, and then fills the activity's DAO fields from the cached
 * providers. Because the DAO providers are wrapped in DoubleCheck, every activity injected through
 * the same component object shares one instance of each cached DAO, while presenters and the
 * device-info DAO are obtained anew on each injection.
 */
package cc.belrania.lhzj.di.component;

import android.app.Activity;
import android.content.Context;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.moudule.ActivityModule;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideActivityContextFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideActivityFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideCameraDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideDeviceInfoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideFamilyInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideIrDeviceDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideLockDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideLockUserDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideMemberInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideMultiLinkageDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideMultiSceneDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideProductDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideProductsDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideRoomInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideSubDeviceInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideTimingDaoFactory;
import cc.belrania.lhzj.di.moudule.ActivityModule_ProvideUserDaoFactory;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.MainActivity_MembersInjector;
import cc.belrania.lhzj.ui.activity.areacode.AreaCodePresenter;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.activity.login.LoginPresenter;
import cc.belrania.lhzj.ui.activity.main.MainPresenter;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity_MembersInjector;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdPresenter;
import cc.belrania.lhzj.ui.activity.register.RegisterActivity;
import cc.belrania.lhzj.ui.activity.register.RegisterPresenter;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity_MembersInjector;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordPresenter;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity_MembersInjector;
import cc.belrania.lhzj.ui.activity.verification.VerificationPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionerActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionerActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.CameraDetailSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.CameraDetailSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.CameraDetailSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone.CameraTimeZoneActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone.CameraTimeZonePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume.CameraVolumeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume.CameraVolumePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNameActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNamePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.CameraNewsSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.CameraNewsSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime.CameraPushTimeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime.CameraPushTimePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay.CameraPlayActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay.CameraPlayActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay.CameraPlayPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet.CameraTfSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet.CameraTfSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode.QRcodeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode.QRcodePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain.CurtainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain.CurtainActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch.CurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch.CurtainSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch.FourSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch.FourSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas.FuelGasActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas.FuelGasActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody.HumanBodyActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody.HumanBodyActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture.HumitureActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture.HumitureActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir.ConfigIrAirActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir.ConfigIrAirPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange.IrAirBrandChangeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange.IrAirBrandChangePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate.IrAirUpdateActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate.IrAirUpdatePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode.LearnCodeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode.LearnCodePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager.CardAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager.CardAddPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd.FingerAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd.FingerAddPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd.PwAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd.PwAddPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.PwInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.PwInfoPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit.PwEditActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit.PwEditActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit.PwEditPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenamePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote.RemoteActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote.RemotePresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet.LockStressDetailSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet.LockStressDetailSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet.LockStressDetailSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind.NewWindActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind.NewWindActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet.ScenePanelSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet.ScenePanelSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke.SmokeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke.SmokeActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.RelateControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.RelateControlActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.RelateControlPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetPreseter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch.TwoCurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch.TwoCurtainSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch.TwoSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch.TwoSwitchActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet.BindSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet.BindSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat.UnderfloorHeatActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat.UnderfloorHeatActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketUActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketUActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor.WaterSensorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor.WaterSensorActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDevicePresenter;
import cc.belrania.lhzj.ui.fragment.device.connectHost.ConnectHostActivity;
import cc.belrania.lhzj.ui.fragment.device.connectHost.ConnectHostPresenter;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddPresenter;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccPresenter;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetPresenter;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdatePresenter;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAdd.SubDeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAdd.SubDeviceAddPresenter;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccPresenter;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetPresenter;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetPresenter;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionPresenter;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetActivity;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetPresenter;
import cc.belrania.lhzj.ui.fragment.home.deployChoose.DeployChooseActivity;
import cc.belrania.lhzj.ui.fragment.home.deployChoose.DeployChoosePresenter;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetPresenter;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingPresenter;
import cc.belrania.lhzj.ui.fragment.person.about.AboutLoheActivity;
import cc.belrania.lhzj.ui.fragment.person.about.AboutLohePresenter;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessagePresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd.MemberAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd.MemberAddPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetctivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetctivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerPresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetPresenter;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsPresenter;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSetPresenter;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknamePresenter;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckPresenter;
import cc.belrania.lhzj.ui.fragment.person.set.SetActivity;
import cc.belrania.lhzj.ui.fragment.person.set.SetPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Read only by the device-info lookups in the private injectors, which call the module directly
   * instead of going through a cached provider. It stays null until initialize copies it from the
   * builder, and the private constructor makes sure that happens before any injector can run.
   */
  private ActivityModule activityModule;

  /**
   * Holds the activity context for the life of this component object. The module method behind it
   * runs on the first getActivityContext call, and later calls reuse that result.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Backs getApplicationContext and is not wrapped in a cache here, so each call asks the parent
   * component again for its application.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Separate from the context provider above, so getActivity and getActivityContext each run their
   * own module method once and are not tied to the same reference by this class.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The DAO providers from here down are all DoubleCheck-wrapped, so each yields one object per
   * component. FamilyInfoDao reaches MainActivity, NicknameActivity, FamilyAddActivity,
   * MemberSetctivity and FamilySetActivity, and whichever of them is injected first triggers the
   * module call.
   */
  private Provider<FamilyInfoDao> provideFamilyInfoDaoProvider;

  /**
   * Shared by nine screens: action, family and room setup, device location, and both add-success
   * pages. A change to how the module builds this DAO affects all of them at once.
   */
  private Provider<RoomInfoDao> provideRoomInfoDaoProvider;

  /**
   * Read by the login-side screens (verification, password setting, gesture unlock) and the
   * profile screens (details, head image, nickname). All of them get the same object when injected
   * through one component.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * The most widely shared DAO after the sub-device one. It reaches eleven screens, from family
   * and member settings through gateway, camera, lock and IR air-conditioner settings.
   */
  private Provider<MemberInfoDao> provideMemberInfoDaoProvider;

  /**
   * Used by NicknameActivity, DeviceAddSuccActivity, RoomSetActivity, DeviceLocationActivity and
   * IrAirSetActivity.
   */
  private Provider<IrDeviceDao> provideIrDeviceDaoProvider;

  /**
   * Singular ProductDao, distinct from ProductsDao below. Only ChooseDeviceActivity and
   * SceneSettingActivity receive it, and SceneSettingActivity receives both.
   */
  private Provider<ProductDao> provideProductDaoProvider;

  /**
   * Feeds the single-device control pages, most of which get nothing else, as well as the room,
   * location, scene, deploy and add-success screens. It is the provider most injectors read.
   */
  private Provider<SubDeviceInfoDao> provideSubDeviceInfoDaoProvider;

  /**
   * Read by the device-add, room and location screens, by ConnectNetActivity and
   * CameraNameActivity, and by the two lock screens.
   */
  private Provider<LockDao> provideLockDaoProvider;

  /**
   * Reaches the room and location screens plus the camera name, detail, settings and playback
   * pages.
   */
  private Provider<CameraDao> provideCameraDaoProvider;

  /**
   * Plural ProductsDao. It goes to OneSwitchActivity, the scene, camera, lock and IR-control
   * screens, and both relate-control screens.
   */
  private Provider<ProductsDao> provideProductsDaoProvider;

  /**
   * CoverSetActivity is the only injector that reads this provider. The MultiSceneDao module
   * method therefore runs only on the first CoverSetActivity injection through this component, or
   * never if none happens.
   */
  private Provider<MultiSceneDao> provideMultiSceneDaoProvider;

  /**
   * Read only by ThreeSwitchTimingActivity, so its module method is deferred until that screen is
   * first injected.
   */
  private Provider<TimingDao> provideTimingDaoProvider;

  /**
   * Read only by AutoSetActivity, whose injector stores it under the field name LinkageDao.
   */
  private Provider<MultiLinkageDao> provideMultiLinkageDaoProvider;

  /**
   * Used by LockActivity, PwRenameActivity, PwEditActivity and LockStressDetailSetActivity.
   */
  private Provider<LockUserDao> provideLockUserDaoProvider;

  /**
   * Private, so the only way to create a component is through Builder.build. By then a missing
   * module or parent component has already been rejected, so initialize never reads null builder
   * fields.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns an empty builder whose two setters must both be called
   * before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider delays the module call until the first get() and then returns that same
   * object on later calls. It locks during the first call, so concurrent first calls still yield
   * one instance. None of these providers depends on another, so the order of the assignments
   * carries no meaning. What matters is that all of them finish before any getter or injector
   * runs.
   */
  private void initialize(final Builder builder) {

    // Only the factory is created here; the module's context method is not invoked until
    // getActivityContext is first called.
    this.provideActivityContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // A reference copy: the component keeps using whatever parent the builder held when build ran.
    this.applicationComponent = builder.applicationComponent;

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Example: on one component, injecting MainActivity runs the family-info module method once. A
    // later NicknameActivity injection returns the cached object, so both screens hold the same
    // FamilyInfoDao.
    this.provideFamilyInfoDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideFamilyInfoDaoFactory.create(builder.activityModule));
    this.provideRoomInfoDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideRoomInfoDaoFactory.create(builder.activityModule));
    this.provideUserDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideUserDaoFactory.create(builder.activityModule));
    // Copied with the providers so the direct device-info calls in the injectors see the same
    // module the cached factories were built from.
    this.activityModule = builder.activityModule;
    this.provideMemberInfoDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideMemberInfoDaoFactory.create(builder.activityModule));
    this.provideIrDeviceDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideIrDeviceDaoFactory.create(builder.activityModule));
    this.provideProductDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideProductDaoFactory.create(builder.activityModule));
    this.provideSubDeviceInfoDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideSubDeviceInfoDaoFactory.create(builder.activityModule));
    // The lock and camera providers follow the same lazy pattern. A component that never injects a
    // lock or camera screen never invokes those module methods at all.
    this.provideLockDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideLockDaoFactory.create(builder.activityModule));
    this.provideCameraDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideCameraDaoFactory.create(builder.activityModule));
    this.provideProductsDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideProductsDaoFactory.create(builder.activityModule));
    this.provideMultiSceneDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideMultiSceneDaoFactory.create(builder.activityModule));
    this.provideTimingDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideTimingDaoFactory.create(builder.activityModule));
    this.provideMultiLinkageDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideMultiLinkageDaoFactory.create(builder.activityModule));
    // The last provider assigned. Once initialize returns, every field read by the getters and
    // injectors is non-null.
    this.provideLockUserDaoProvider =
        DoubleCheck.provider(ActivityModule_ProvideLockUserDaoFactory.create(builder.activityModule));
  }

  /**
   * The first call runs the module's context method and caches the result, so later calls, even
   * from other threads, return that same object.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * The parent is asked on every call. Preconditions.checkNotNull turns a null application into a
   * NullPointerException carrying the quoted message, because this method is not declared nullable
   * and must not hand back null.
   */
  @Override
  public Context getApplicationContext() {
    return Preconditions.checkNotNull(
        applicationComponent.getApplication(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Cached like the context. The first call runs the module's activity method, and each later call
   * returns that same Activity for the life of this component.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload forwards to its private counterpart and ignores the returned
   * instance. Java picks the overload by the argument's static type at compile time, so a screen
   * has to be passed as its concrete class to get its own fields filled.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(ActionSetActivity activity) {
    injectActionSetActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(VerificatActivity activity) {
    injectVerificatActivity(activity);
  }

  @Override
  public void inject(SetPwdActivity activity) {
    injectSetPwdActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ChooseAreaCodeActivity activity) {
    injectChooseAreaCodeActivity(activity);
  }

  /**
   * Parameter name and class name are spelled as the activity class declares them. Renaming the
   * class means updating this overload and its private injector together.
   */
  @Override
  public void inject(PersondetailsAvtivity avtivity) {
    injectPersondetailsAvtivity(avtivity);
  }

  @Override
  public void inject(HeadSettingActivity activity) {
    injectHeadSettingActivity(activity);
  }

  @Override
  public void inject(NicknameActivity activity) {
    injectNicknameActivity(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  @Override
  public void inject(FamilyAddActivity activity) {
    injectFamilyAddActivity(activity);
  }

  @Override
  public void inject(MemberAddActivity activity) {
    injectMemberAddActivity(activity);
  }

  @Override
  public void inject(RoomAddActivity activity) {
    injectRoomAddActivity(activity);
  }

  /**
   * MemberSetctivity is the class name as declared; its injector fills the member and family DAOs.
   */
  @Override
  public void inject(MemberSetctivity setctivity) {
    injectMemberSetctivity(setctivity);
  }

  @Override
  public void inject(ChooseDeviceActivity activity) {
    injectChooseDeviceActivity(activity);
  }

  @Override
  public void inject(ConnectHostActivity activity) {
    injectConnectHostActivity(activity);
  }

  @Override
  public void inject(DeviceAddSuccActivity activity) {
    injectDeviceAddSuccActivity(activity);
  }

  @Override
  public void inject(DeviceAddActivity activity) {
    injectDeviceAddActivity(activity);
  }

  @Override
  public void inject(RoomManagerActivity activity) {
    injectRoomManagerActivity(activity);
  }

  @Override
  public void inject(ThreeSwitchActivity activity) {
    injectThreeSwitchActivity(activity);
  }

  @Override
  public void inject(RoomSetActivity activity) {
    injectRoomSetActivity(activity);
  }

  @Override
  public void inject(ThreeSwitchSetActivity activity) {
    injectThreeSwitchSetActivity(activity);
  }

  @Override
  public void inject(GateSetActivity activity) {
    injectGateSetActivity(activity);
  }

  @Override
  public void inject(DeviceLocationActivity activity) {
    injectDeviceLocationActivity(activity);
  }

  /**
   * The overloads from here through the sensor and heating pages lead to injectors that pair a
   * ThreeSwitchPresenter with the sub-device DAO, rather than giving each screen its own presenter
   * class.
   */
  @Override
  public void inject(OneSwitchActivity activity) {
    injectOneSwitchActivity(activity);
  }

  @Override
  public void inject(TwoSwitchActivity activity) {
    injectTwoSwitchActivity(activity);
  }

  @Override
  public void inject(CurtainActivity activity) {
    injectCurtainActivity(activity);
  }

  @Override
  public void inject(WallSocketUActivity activity) {
    injectWallSocketUActivity(activity);
  }

  @Override
  public void inject(WallSocketActivity activity) {
    injectWallSocketActivity(activity);
  }

  @Override
  public void inject(AirConditionerActivity activity) {
    injectAirConditionerActivity(activity);
  }

  @Override
  public void inject(DoorActivity activity) {
    injectDoorActivity(activity);
  }

  @Override
  public void inject(HumanBodyActivity activity) {
    injectHumanBodyActivity(activity);
  }

  @Override
  public void inject(SmokeActivity activity) {
    injectSmokeActivity(activity);
  }

  @Override
  public void inject(FuelGasActivity activity) {
    injectFuelGasActivity(activity);
  }

  @Override
  public void inject(WaterSensorActivity activity) {
    injectWaterSensorActivity(activity);
  }

  @Override
  public void inject(HumitureActivity activity) {
    injectHumitureActivity(activity);
  }

  @Override
  public void inject(NewWindActivity activity) {
    injectNewWindActivity(activity);
  }

  @Override
  public void inject(CurtainSwitchActivity activity) {
    injectCurtainSwitchActivity(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  @Override
  public void inject(SceneSettingActivity activity) {
    injectSceneSettingActivity(activity);
  }

  @Override
  public void inject(CommSetActionActivity activity) {
    injectCommSetActionActivity(activity);
  }

  @Override
  public void inject(ScenePanelSetActivity activity) {
    injectScenePanelSetActivity(activity);
  }

  @Override
  public void inject(UnderfloorHeatActivity activity) {
    injectUnderfloorHeatActivity(activity);
  }

  @Override
  public void inject(CoverSetActivity activity) {
    injectCoverSetActivity(activity);
  }

  @Override
  public void inject(AlarmMessageActivity activity) {
    injectAlarmMessageActivity(activity);
  }

  @Override
  public void inject(SubDeviceAddActivity activity) {
    injectSubDeviceAddActivity(activity);
  }

  @Override
  public void inject(SubDeviceAddSuccActivity activity) {
    injectSubDeviceAddSuccActivity(activity);
  }

  @Override
  public void inject(TimingsetActivity activity) {
    injectTimingsetActivity(activity);
  }

  @Override
  public void inject(ThreeSwitchTimingActivity activity) {
    injectThreeSwitchTimingActivity(activity);
  }

  @Override
  public void inject(FamilySetActivity activity) {
    injectFamilySetActivity(activity);
  }

  @Override
  public void inject(AutoSetActivity activity) {
    injectAutoSetActivity(activity);
  }

  @Override
  public void inject(TwoSwitchFkActivity activity) {
    injectTwoSwitchFkActivity(activity);
  }

  @Override
  public void inject(BindSetActivity activity) {
    injectBindSetActivity(activity);
  }

  @Override
  public void inject(GatewayUpdateActivity activity) {
    injectGatewayUpdateActivity(activity);
  }

  /**
   * Reached from the gesture-unlock screen. Its injector is the only one outside the profile and
   * registration flows that receives the user DAO.
   */
  @Override
  public void inject(UnlockGesturePasswordActivity activity) {
    injectUnlockGesturePasswordActivity(activity);
  }

  @Override
  public void inject(PwdCheckActivity activity) {
    injectPwdCheckActivity(activity);
  }

  @Override
  public void inject(ConnectNetActivity activity) {
    injectConnectNetActivity(activity);
  }

  @Override
  public void inject(ConfigCameraSetActivity activity) {
    injectConfigCameraSetActivity(activity);
  }

  @Override
  public void inject(QRcodeActivity activity) {
    injectQRcodeActivity(activity);
  }

  @Override
  public void inject(CameraPreviewActivity activity) {
    injectCameraPreviewActivity(activity);
  }

  @Override
  public void inject(CameraNameActivity activity) {
    injectCameraNameActivity(activity);
  }

  @Override
  public void inject(CameraNewsSetActivity activity) {
    injectCameraNewsSetActivity(activity);
  }

  @Override
  public void inject(CameraPushTimeActivity activity) {
    injectCameraPushTimeActivity(activity);
  }

  @Override
  public void inject(CameraDetailSetActivity activity) {
    injectCameraDetailSetActivity(activity);
  }

  @Override
  public void inject(CameraTimeZoneActivity activity) {
    injectCameraTimeZoneActivity(activity);
  }

  @Override
  public void inject(CameraVolumeActivity activity) {
    injectCameraVolumeActivity(activity);
  }

  @Override
  public void inject(CameraTfSetActivity activity) {
    injectCameraTfSetActivity(activity);
  }

  @Override
  public void inject(CameraSetActivity activity) {
    injectCameraSetActivity(activity);
  }

  @Override
  public void inject(CameraPlayActivity activity) {
    injectCameraPlayActivity(activity);
  }

  /**
   * The lock overloads below lead to injectors that split between the LockDao, the LockUserDao and
   * the member DAO, depending on the screen.
   */
  @Override
  public void inject(LockActivity activity) {
    injectLockActivity(activity);
  }

  @Override
  public void inject(LockSetActivity activity) {
    injectLockSetActivity(activity);
  }

  @Override
  public void inject(PwAddActivity activity) {
    injectPwAddActivity(activity);
  }

  @Override
  public void inject(PwRenameActivity activity) {
    injectPwRenameActivity(activity);
  }

  @Override
  public void inject(PwEditActivity activity) {
    injectPwEditActivity(activity);
  }

  @Override
  public void inject(PwInfoActivity activity) {
    injectPwInfoActivity(activity);
  }

  @Override
  public void inject(FingerAddActivity activity) {
    injectFingerAddActivity(activity);
  }

  @Override
  public void inject(CardAddActivity activity) {
    injectCardAddActivity(activity);
  }

  @Override
  public void inject(LockStressDetailSetActivity activity) {
    injectLockStressDetailSetActivity(activity);
  }

  @Override
  public void inject(RemoteActivity activity) {
    injectRemoteActivity(activity);
  }

  /**
   * The IR air-conditioner screens below mostly get a presenter only; just control and settings
   * receive DAOs.
   */
  @Override
  public void inject(ConfigIrAirActivity activity) {
    injectConfigIrAirActivity(activity);
  }

  @Override
  public void inject(IrAirBrandChangeActivity activity) {
    injectIrAirBrandChangeActivity(activity);
  }

  @Override
  public void inject(LearnCodeActivity activity) {
    injectLearnCodeActivity(activity);
  }

  @Override
  public void inject(IrAirControlActivity activity) {
    injectIrAirControlActivity(activity);
  }

  @Override
  public void inject(IrAirSetActivity activity) {
    injectIrAirSetActivity(activity);
  }

  @Override
  public void inject(IrAirUpdateActivity activity) {
    injectIrAirUpdateActivity(activity);
  }

  @Override
  public void inject(AboutLoheActivity activity) {
    injectAboutLoheActivity(activity);
  }

  @Override
  public void inject(RelateControlActivity activity) {
    injectRelateControlActivity(activity);
  }

  @Override
  public void inject(RelateControlSetActivity activity) {
    injectRelateControlSetActivity(activity);
  }

  @Override
  public void inject(DeploySetActivity activity) {
    injectDeploySetActivity(activity);
  }

  @Override
  public void inject(DeployChooseActivity activity) {
    injectDeployChooseActivity(activity);
  }

  @Override
  public void inject(FourSwitchActivity activity) {
    injectFourSwitchActivity(activity);
  }

  @Override
  public void inject(TwoCurtainSwitchActivity activity) {
    injectTwoCurtainSwitchActivity(activity);
  }

  @Override
  public void inject(ScenePanelActivity activity) {
    injectScenePanelActivity(activity);
  }

  /**
   * Every private injector starts by creating a new presenter and storing it through
   * BaseActivity_MembersInjector, then sets the screen's own fields. Injecting the same
   * MainActivity twice therefore swaps in a fresh MainPresenter, while the FamilyInfoDao stays the
   * cached object.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());
    MainActivity_MembersInjector.injectInfoDao(instance, provideFamilyInfoDaoProvider.get());
    return instance;
  }

  /**
   * ActionSetActivity receives only the room DAO alongside its presenter.
   */
  private ActionSetActivity injectActionSetActivity(ActionSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ActionSetPresenter());
    ActionSetActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    return instance;
  }

  /**
   * Registration needs no DAO, so only the presenter is set.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
    return instance;
  }

  /**
   * The UserDao given here is the same object SetPwdActivity receives when both are injected
   * through one component.
   */
  private VerificatActivity injectVerificatActivity(VerificatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new VerificationPresenter());
    VerificatActivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    return instance;
  }

  private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SetPwdPresenter());
    SetPwdActivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    return instance;
  }

  /**
   * Login, area-code choice, settings and member-add screens follow this presenter-only pattern.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private ChooseAreaCodeActivity injectChooseAreaCodeActivity(ChooseAreaCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AreaCodePresenter());
    return instance;
  }

  /**
   * The profile details screen and the head-setting and nickname screens below all draw the user
   * DAO from the one cached provider.
   */
  private PersondetailsAvtivity injectPersondetailsAvtivity(PersondetailsAvtivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PersondetailsPresenter());
    PersondetailsAvtivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    return instance;
  }

  private HeadSettingActivity injectHeadSettingActivity(HeadSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new HeadSetPresenter());
    HeadSettingActivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    return instance;
  }

  /**
   * NicknameActivity receives five DAOs, the most of any profile screen. Every DAO but the
   * device-info one comes from a cached provider.
   */
  private NicknameActivity injectNicknameActivity(NicknameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new NicknamePresenter());
    // The device-info DAO skips the DoubleCheck cache. proxyProvideDeviceInfo calls the module
    // method on every injection, so any sharing of device-info DAOs between screens depends on the
    // module. Example: injecting NicknameActivity and then GateSetActivity on one component calls
    // this module method twice, but the member DAO provider only once.
    NicknameActivity_MembersInjector.injectDeviceInfoDao(instance, ActivityModule_ProvideDeviceInfoFactory.proxyProvideDeviceInfo(activityModule));
    NicknameActivity_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    NicknameActivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    NicknameActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    NicknameActivity_MembersInjector.injectIrDeviceDao(instance, provideIrDeviceDaoProvider.get());
    return instance;
  }

  private SetActivity injectSetActivity(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SetPresenter());
    return instance;
  }

  /**
   * Family creation sets the family, room and member DAOs, the same trio FamilySetActivity
   * receives later in this class, though in a different order.
   */
  private FamilyAddActivity injectFamilyAddActivity(FamilyAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FamilyAddPresenter());
    FamilyAddActivity_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    FamilyAddActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    FamilyAddActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  private MemberAddActivity injectMemberAddActivity(MemberAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MemberAddPresenter());
    return instance;
  }

  private RoomAddActivity injectRoomAddActivity(RoomAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RoomAddPresenter());
    RoomAddActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    return instance;
  }

  /**
   * Member settings gets the member DAO before the family DAO; the two calls are independent, so
   * their order has no effect on the result.
   */
  private MemberSetctivity injectMemberSetctivity(MemberSetctivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MemberSetPresenter());
    MemberSetctivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    MemberSetctivity_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    return instance;
  }

  /**
   * Device choice reads only the singular ProductDao, not the plural ProductsDao.
   */
  private ChooseDeviceActivity injectChooseDeviceActivity(ChooseDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ChooseDevicePresenter());
    ChooseDeviceActivity_MembersInjector.injectProductDao(instance, provideProductDaoProvider.get());
    return instance;
  }

  private ConnectHostActivity injectConnectHostActivity(ConnectHostActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ConnectHostPresenter());
    return instance;
  }

  /**
   * After a device is added, this screen receives five DAOs. Four come from cached providers, and
   * the device-info DAO comes from a direct module call.
   */
  private DeviceAddSuccActivity injectDeviceAddSuccActivity(DeviceAddSuccActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new DeviceAddSuccPresenter());
    DeviceAddSuccActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    DeviceAddSuccActivity_MembersInjector.injectDeviceInfoDao(instance, ActivityModule_ProvideDeviceInfoFactory.proxyProvideDeviceInfo(activityModule));
    DeviceAddSuccActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    DeviceAddSuccActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    DeviceAddSuccActivity_MembersInjector.injectIrDeviceDao(instance, provideIrDeviceDaoProvider.get());
    return instance;
  }

  private DeviceAddActivity injectDeviceAddActivity(DeviceAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new DeviceAddPresenter());
    return instance;
  }

  /**
   * Room management uses only the room DAO. Room add and room set share that same cached object.
   */
  private RoomManagerActivity injectRoomManagerActivity(RoomManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RoomManagerPresenter());
    RoomManagerActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    return instance;
  }

  /**
   * ThreeSwitchActivity is the screen whose presenter class the other single-device pages below
   * reuse.
   */
  private ThreeSwitchActivity injectThreeSwitchActivity(ThreeSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    ThreeSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * RoomSetActivity and DeviceLocationActivity receive the same six DAOs in the same order. A DAO
   * added for one is not given to the other unless both injectors are edited.
   */
  private RoomSetActivity injectRoomSetActivity(RoomSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RoomSetPresenter());
    RoomSetActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    RoomSetActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    RoomSetActivity_MembersInjector.injectDeviceInfoDao(instance, ActivityModule_ProvideDeviceInfoFactory.proxyProvideDeviceInfo(activityModule));
    RoomSetActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    RoomSetActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    RoomSetActivity_MembersInjector.injectIrDeviceDao(instance, provideIrDeviceDaoProvider.get());
    return instance;
  }

  /**
   * The switch settings page pairs the sub-device DAO with the member DAO.
   */
  private ThreeSwitchSetActivity injectThreeSwitchSetActivity(ThreeSwitchSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchSetPresenter());
    ThreeSwitchSetActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    ThreeSwitchSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * Gateway settings gets the device-info DAO straight from the module, plus the cached member
   * DAO.
   */
  private GateSetActivity injectGateSetActivity(GateSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new GateSetPresenter());
    GateSetActivity_MembersInjector.injectDeviceInfoDao(instance, ActivityModule_ProvideDeviceInfoFactory.proxyProvideDeviceInfo(activityModule));
    GateSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * Six DAOs, mirroring RoomSetActivity. The direct device-info call here runs the module method
   * again even if RoomSetActivity was injected first on the same component.
   */
  private DeviceLocationActivity injectDeviceLocationActivity(DeviceLocationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new DeviceLocationPresenter());
    DeviceLocationActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    DeviceLocationActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    DeviceLocationActivity_MembersInjector.injectDeviceInfoDao(instance, ActivityModule_ProvideDeviceInfoFactory.proxyProvideDeviceInfo(activityModule));
    DeviceLocationActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    DeviceLocationActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    DeviceLocationActivity_MembersInjector.injectIrDeviceDao(instance, provideIrDeviceDaoProvider.get());
    return instance;
  }

  /**
   * Gets the same presenter class as ThreeSwitchActivity and, unlike the other switch pages, also
   * the ProductsDao.
   */
  private OneSwitchActivity injectOneSwitchActivity(OneSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    OneSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    OneSwitchActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  /**
   * Same shape as the injectors below: a new ThreeSwitchPresenter plus the shared sub-device DAO.
   */
  private TwoSwitchActivity injectTwoSwitchActivity(TwoSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    TwoSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private CurtainActivity injectCurtainActivity(CurtainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    CurtainActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private WallSocketUActivity injectWallSocketUActivity(WallSocketUActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    WallSocketUActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private WallSocketActivity injectWallSocketActivity(WallSocketActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    WallSocketActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * The only climate-control injector here with its own presenter class, AirConditionPresenter,
   * instead of ThreeSwitchPresenter.
   */
  private AirConditionerActivity injectAirConditionerActivity(AirConditionerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AirConditionPresenter());
    AirConditionerActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * Door, human-body, smoke, gas, water, humiture and fresh-air pages all follow this pattern.
   * Changing ThreeSwitchPresenter's constructor or behaviour affects each of them.
   */
  private DoorActivity injectDoorActivity(DoorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    DoorActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private HumanBodyActivity injectHumanBodyActivity(HumanBodyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    HumanBodyActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private SmokeActivity injectSmokeActivity(SmokeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    SmokeActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private FuelGasActivity injectFuelGasActivity(FuelGasActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    FuelGasActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private WaterSensorActivity injectWaterSensorActivity(WaterSensorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    WaterSensorActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private HumitureActivity injectHumitureActivity(HumitureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    HumitureActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private NewWindActivity injectNewWindActivity(NewWindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    NewWindActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private CurtainSwitchActivity injectCurtainSwitchActivity(CurtainSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    CurtainSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * Feedback gets a presenter and no DAO.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FeedbackPresenter());
    return instance;
  }

  /**
   * The scene settings screen receives both product DAOs, the member DAO and the sub-device DAO,
   * four cached objects in all.
   */
  private SceneSettingActivity injectSceneSettingActivity(SceneSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SceneSettingPresenter());
    SceneSettingActivity_MembersInjector.injectProductDao(instance, provideProductDaoProvider.get());
    SceneSettingActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    SceneSettingActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    SceneSettingActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private CommSetActionActivity injectCommSetActionActivity(CommSetActionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CommSetActionPresenter());
    return instance;
  }

  /**
   * Scene-panel settings, like ScenePanelActivity at the end, sets only its presenter.
   */
  private ScenePanelSetActivity injectScenePanelSetActivity(ScenePanelSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ScenePanelSetPresenter());
    return instance;
  }

  /**
   * Underfloor heating reuses ThreeSwitchPresenter as well, with the sub-device DAO.
   */
  private UnderfloorHeatActivity injectUnderfloorHeatActivity(UnderfloorHeatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    UnderfloorHeatActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * The only call that reaches the MultiSceneDao provider, so the cover screen is the sole trigger
   * for creating that DAO.
   */
  private CoverSetActivity injectCoverSetActivity(CoverSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CoverSetPresenter());
    CoverSetActivity_MembersInjector.injectMultiSceneDao(instance, provideMultiSceneDaoProvider.get());
    return instance;
  }

  private AlarmMessageActivity injectAlarmMessageActivity(AlarmMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AlarmMessagePresenter());
    return instance;
  }

  private SubDeviceAddActivity injectSubDeviceAddActivity(SubDeviceAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SubDeviceAddPresenter());
    return instance;
  }

  /**
   * After a sub-device is added, the screen gets the sub-device DAO and the room DAO.
   */
  private SubDeviceAddSuccActivity injectSubDeviceAddSuccActivity(SubDeviceAddSuccActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SubDeviceAddSuccPresenter());
    SubDeviceAddSuccActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    SubDeviceAddSuccActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    return instance;
  }

  /**
   * Timing setup has no DAO. The timing list screen below is the one that reads the TimingDao.
   */
  private TimingsetActivity injectTimingsetActivity(TimingsetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new TimingsetPresenter());
    return instance;
  }

  private ThreeSwitchTimingActivity injectThreeSwitchTimingActivity(ThreeSwitchTimingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchTimingPresenter());
    ThreeSwitchTimingActivity_MembersInjector.injectTimingDao(instance, provideTimingDaoProvider.get());
    return instance;
  }

  /**
   * Family settings gets room, family and member DAOs, the same objects FamilyAddActivity holds
   * when both are injected through one component.
   */
  private FamilySetActivity injectFamilySetActivity(FamilySetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FamilySetPresenter());
    FamilySetActivity_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    FamilySetActivity_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    FamilySetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * The multi-linkage provider is reached only from here, under the injector name LinkageDao.
   */
  private AutoSetActivity injectAutoSetActivity(AutoSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AutoSetPresenter());
    AutoSetActivity_MembersInjector.injectLinkageDao(instance, provideMultiLinkageDaoProvider.get());
    return instance;
  }

  /**
   * The Fk switch, bind, gateway-update and password-check screens set only their presenters.
   */
  private TwoSwitchFkActivity injectTwoSwitchFkActivity(TwoSwitchFkActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new TwoSwitchFkPresenter());
    return instance;
  }

  private BindSetActivity injectBindSetActivity(BindSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new BindSetPresenter());
    return instance;
  }

  private GatewayUpdateActivity injectGatewayUpdateActivity(GatewayUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new GatewayUpdatePresenter());
    return instance;
  }

  /**
   * Gesture unlock shares the cached user DAO with the login-side and profile screens.
   */
  private UnlockGesturePasswordActivity injectUnlockGesturePasswordActivity(
      UnlockGesturePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new UnlockGesturePasswordPresenter());
    UnlockGesturePasswordActivity_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    return instance;
  }

  private PwdCheckActivity injectPwdCheckActivity(PwdCheckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PwdCheckPresenter());
    return instance;
  }

  /**
   * Network setup for cameras receives the LockDao, not the CameraDao.
   */
  private ConnectNetActivity injectConnectNetActivity(ConnectNetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ConnectNetPresenter());
    ConnectNetActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    return instance;
  }

  /**
   * Camera config, QR code, news, push time, time zone, volume and TF-card screens in this stretch
   * set only their presenters.
   */
  private ConfigCameraSetActivity injectConfigCameraSetActivity(ConfigCameraSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ConfigCameraSetPresenter());
    return instance;
  }

  private QRcodeActivity injectQRcodeActivity(QRcodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new QRcodePresenter());
    return instance;
  }

  /**
   * Camera preview gets only the ProductsDao.
   */
  private CameraPreviewActivity injectCameraPreviewActivity(CameraPreviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraPreviewPresenter());
    CameraPreviewActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  /**
   * Camera naming sets camera, lock and products DAOs, so renaming can reach all three stores
   * through objects shared with other screens on this component.
   */
  private CameraNameActivity injectCameraNameActivity(CameraNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraNamePresenter());
    CameraNameActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    CameraNameActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    CameraNameActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  private CameraNewsSetActivity injectCameraNewsSetActivity(CameraNewsSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraNewsSetPresenter());
    return instance;
  }

  private CameraPushTimeActivity injectCameraPushTimeActivity(CameraPushTimeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraPushTimePresenter());
    return instance;
  }

  /**
   * Detail settings uses only the camera DAO.
   */
  private CameraDetailSetActivity injectCameraDetailSetActivity(CameraDetailSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraDetailSetPresenter());
    CameraDetailSetActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    return instance;
  }

  private CameraTimeZoneActivity injectCameraTimeZoneActivity(CameraTimeZoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraTimeZonePresenter());
    return instance;
  }

  private CameraVolumeActivity injectCameraVolumeActivity(CameraVolumeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraVolumePresenter());
    return instance;
  }

  private CameraTfSetActivity injectCameraTfSetActivity(CameraTfSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraTfSetPresenter());
    return instance;
  }

  /**
   * Camera settings combines the camera, member and products DAOs.
   */
  private CameraSetActivity injectCameraSetActivity(CameraSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraSetPresenter());
    CameraSetActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    CameraSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    CameraSetActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  /**
   * Playback sets the products DAO before the camera DAO. Both come from caches, so the order does
   * not change which objects are set.
   */
  private CameraPlayActivity injectCameraPlayActivity(CameraPlayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CameraPlayPresenter());
    CameraPlayActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    CameraPlayActivity_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    return instance;
  }

  /**
   * The main lock screen holds the lock-user, products and lock DAOs. Its password sub-screens
   * below draw the lock-user DAO from the same provider.
   */
  private LockActivity injectLockActivity(LockActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LockPresenter());
    LockActivity_MembersInjector.injectLockUserDao(instance, provideLockUserDaoProvider.get());
    LockActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    LockActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    return instance;
  }

  /**
   * Lock settings gets member and lock DAOs but not the lock-user DAO.
   */
  private LockSetActivity injectLockSetActivity(LockSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LockSetPresenter());
    LockSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    LockSetActivity_MembersInjector.injectLockDao(instance, provideLockDaoProvider.get());
    return instance;
  }

  /**
   * Adding a password, fingerprint or card sets only the presenter; rename and edit receive the
   * lock-user DAO.
   */
  private PwAddActivity injectPwAddActivity(PwAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PwAddPresenter());
    return instance;
  }

  private PwRenameActivity injectPwRenameActivity(PwRenameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PwRenamePresenter());
    PwRenameActivity_MembersInjector.injectLockUserDao(instance, provideLockUserDaoProvider.get());
    return instance;
  }

  /**
   * Edit and rename share one LockUserDao object with LockActivity on the same component.
   */
  private PwEditActivity injectPwEditActivity(PwEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PwEditPresenter());
    PwEditActivity_MembersInjector.injectLockUserDao(instance, provideLockUserDaoProvider.get());
    return instance;
  }

  private PwInfoActivity injectPwInfoActivity(PwInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PwInfoPresenter());
    return instance;
  }

  private FingerAddActivity injectFingerAddActivity(FingerAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FingerAddPresenter());
    return instance;
  }

  private CardAddActivity injectCardAddActivity(CardAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CardAddPresenter());
    return instance;
  }

  /**
   * The stress detail screen pairs the lock-user DAO with the member DAO.
   */
  private LockStressDetailSetActivity injectLockStressDetailSetActivity(
      LockStressDetailSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LockStressDetailSetPresenter());
    LockStressDetailSetActivity_MembersInjector.injectLockUserDao(instance, provideLockUserDaoProvider.get());
    LockStressDetailSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * Remote unlock gets a presenter only.
   */
  private RemoteActivity injectRemoteActivity(RemoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RemotePresenter());
    return instance;
  }

  /**
   * IR configuration, brand change, code learning and update screens set just their presenters.
   */
  private ConfigIrAirActivity injectConfigIrAirActivity(ConfigIrAirActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ConfigIrAirPresenter());
    return instance;
  }

  private IrAirBrandChangeActivity injectIrAirBrandChangeActivity(IrAirBrandChangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IrAirBrandChangePresenter());
    return instance;
  }

  private LearnCodeActivity injectLearnCodeActivity(LearnCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LearnCodePresenter());
    return instance;
  }

  /**
   * IR control needs only the ProductsDao.
   */
  private IrAirControlActivity injectIrAirControlActivity(IrAirControlActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IrAirControlPresenter());
    IrAirControlActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  /**
   * IR settings receives the member DAO and the IR-device DAO.
   */
  private IrAirSetActivity injectIrAirSetActivity(IrAirSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IrAirSetPresenter());
    IrAirSetActivity_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    IrAirSetActivity_MembersInjector.injectIrDeviceDao(instance, provideIrDeviceDaoProvider.get());
    return instance;
  }

  private IrAirUpdateActivity injectIrAirUpdateActivity(IrAirUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IrAirUpdatePresenter());
    return instance;
  }

  private AboutLoheActivity injectAboutLoheActivity(AboutLoheActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AboutLohePresenter());
    return instance;
  }

  /**
   * Both relate-control screens take the ProductsDao. The settings screen's presenter class is
   * spelled RelateControlSetPreseter as declared.
   */
  private RelateControlActivity injectRelateControlActivity(RelateControlActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RelateControlPresenter());
    RelateControlActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  private RelateControlSetActivity injectRelateControlSetActivity(RelateControlSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RelateControlSetPreseter());
    RelateControlSetActivity_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    return instance;
  }

  /**
   * Deploy settings reads the sub-device DAO. DeployChooseActivity below has no DAO.
   */
  private DeploySetActivity injectDeploySetActivity(DeploySetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new DeploySetPresenter());
    DeploySetActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private DeployChooseActivity injectDeployChooseActivity(DeployChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new DeployChoosePresenter());
    return instance;
  }

  /**
   * Four-switch and two-curtain-switch pages reuse ThreeSwitchPresenter with the sub-device DAO,
   * like the other single-device pages.
   */
  private FourSwitchActivity injectFourSwitchActivity(FourSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    FourSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  private TwoCurtainSwitchActivity injectTwoCurtainSwitchActivity(TwoCurtainSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ThreeSwitchPresenter());
    TwoCurtainSwitchActivity_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    return instance;
  }

  /**
   * The last injector sets only a ScenePanelPresenter, with no DAO.
   */
  private ScenePanelActivity injectScenePanelActivity(ScenePanelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ScenePanelPresenter());
    return instance;
  }

  /**
   * Setters may be called in either order and more than once, and the last value wins. Each build
   * call creates an independent component with fresh caches. For example, calling build twice on
   * one builder yields two components whose UserDao providers each run the module method once, so
   * their UserDao objects are separate.
   */
  public static final class Builder {
    /**
     * Required. Its null check happens twice: in the setter and again in build, in case the setter
     * was never called.
     */
    private ActivityModule activityModule;

    /**
     * Required. It is the parent that getApplicationContext asks for the application.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders only come from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the ActivityComponent interface, so callers see only the getters and inject
     * overloads, never the private injectors or provider fields.
     */
    public ActivityComponent build() {
      // Both dependencies are mandatory. A missing one is reported here by its canonical name as
      // an IllegalStateException, for example "cc.belrania.lhzj.di.moudule.ActivityModule must be
      // set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // ApplicationComponent sits in this package, so the message reads
      // "cc.belrania.lhzj.di.component.ApplicationComponent must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads this builder's fields once, in initialize. Setter calls made on this
      // builder afterwards do not change a component already returned.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at once for a null module. The mistake surfaces
      // at this setter call instead of as the IllegalStateException from build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent is likewise rejected here with NullPointerException, so build's own check
      // only catches the case where this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
