/*
 * Supplies a Dagger graph with data-access objects and the host activity, all built from the one
 * Activity passed to the constructor. Each DAO provider wraps that activity in a new object, and
 * the ActivityModule_*Factory classes each call one of these providers and reject a null result.
 * Every provider except the DeviceInfoDao one carries @PerActivity. The activity itself is exposed
 * twice, as a qualified Context and as a plain Activity.
 */
package cc.belrania.lhzj.di.moudule;

import android.app.Activity;
import android.content.Context;

import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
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
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    /**
     * Assigned once in the constructor and read by every provider; the Context and Activity handed
     * out are this same object.
     */
    private Activity mActivity; //Activity的上下文本

    public ActivityModule(Activity activity){
        this.mActivity= activity;
    }

    /**
     * Unlike the others here, this provider has no scope annotation, so Dagger calls it for each
     * request and each request gets a new DeviceInfoDao.
     */
    @Provides
    public DeviceInfoDao provideDeviceInfo() {
        return new DeviceInfoDao(mActivity);
    }

    @PerActivity
    @Provides
    public ProductsDao provideProductsDao() {
        // The method itself keeps no instance and makes a new ProductsDao per call, as do the DAO
        // providers below; any sharing comes from the @PerActivity annotation, not from this code.
        return new ProductsDao(mActivity);
    }

    @PerActivity
    @Provides
    public CameraDao provideCameraDao() {
        return new CameraDao(mActivity);
    }

    @PerActivity
    @Provides
    public FamilyInfoDao provideFamilyInfoDao() {
        return new FamilyInfoDao(mActivity);
    }

    @PerActivity
    @Provides
    public IrDeviceDao provideIrDeviceDao() {
        return new IrDeviceDao(mActivity);
    }

    @PerActivity
    @Provides
    public LockDao provideLockDao() {
        return new LockDao(mActivity);
    }

    @PerActivity
    @Provides
    public LockUserDao provideLockUserDao() {
        return new LockUserDao(mActivity);
    }

    @PerActivity
    @Provides
    public MemberInfoDao provideMemberInfoDao() {
        return new MemberInfoDao(mActivity);
    }

    @PerActivity
    @Provides
    public MultiLinkageDao provideMultiLinkageDao() {
        return new MultiLinkageDao(mActivity);
    }

    @PerActivity
    @Provides
    public MultiSceneDao provideMultiSceneDao() {
        return new MultiSceneDao(mActivity);
    }

    @PerActivity
    @Provides
    public ProductDao provideProductDao() {
        return new ProductDao(mActivity);
    }

    @PerActivity
    @Provides
    public RoomInfoDao provideRoomInfoDao() {
        return new RoomInfoDao(mActivity);
    }

    @PerActivity
    @Provides
    public SubDeviceInfoDao provideSubDeviceInfoDao() {
        return new SubDeviceInfoDao(mActivity);
    }

    @PerActivity
    @Provides
    public TimingDao provideTimingDao() {
        return new TimingDao(mActivity);
    }

    @PerActivity
    @Provides
    public UserDao provideUserDao() {
        return new UserDao(mActivity);
    }
    /**
     * Activity 上下文，用 {@link ContextLife} 与 Application 上下文区分
     */
    @ContextLife("Activity")
    @PerActivity
    @Provides
    public Context provideActivityContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }


}
