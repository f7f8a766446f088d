/*
 * Supplies a Dagger graph with data-access objects, the host activity and the fragment itself, all
 * derived from the Fragment passed to the constructor. Every DAO provider builds a new object
 * around mFragment.getActivity(), which is read at call time, and every provider here carries
 * @PerFragment. Compared with ActivityModule, this set adds DeployDao and SubDeviceInfoStateDao
 * and has no TimingDao.
 */
package cc.belrania.lhzj.di.moudule;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeployDao;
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
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    /**
     * Only the fragment is stored, and the activity is looked up through it on each provider call.
     * The fragment must already be attached when the graph asks for anything, since getActivity()
     * returns null otherwise.
     */
    private Fragment mFragment; //FragMent的上下文本

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Unlike ActivityModule's version, this DeviceInfoDao provider is scoped like the rest.
     */
    @PerFragment
    @Provides
    public DeviceInfoDao provideDeviceInfo() {
        return new DeviceInfoDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public ProductsDao provideProductsDao() {
        return new ProductsDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public CameraDao provideCameraDao() {
        return new CameraDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public FamilyInfoDao provideFamilyInfoDao() {
        return new FamilyInfoDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public IrDeviceDao provideIrDeviceDao() {
        return new IrDeviceDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public DeployDao provideDeployDao() {
        // DeployDao is offered only by this module, not by ActivityModule, so an activity-level
        // injection cannot obtain it from there.
        return new DeployDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public LockDao provideLockDao() {
        return new LockDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public LockUserDao provideLockUserDao() {
        return new LockUserDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public MemberInfoDao provideMemberInfoDao() {
        return new MemberInfoDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public MultiLinkageDao provideMultiLinkageDao() {
        return new MultiLinkageDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public MultiSceneDao provideMultiSceneDao() {
        return new MultiSceneDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public ProductDao provideProductDao() {
        return new ProductDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public RoomInfoDao provideRoomInfoDao() {
        return new RoomInfoDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public SubDeviceInfoDao provideSubDeviceInfoDao() {
        return new SubDeviceInfoDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public SubDeviceInfoStateDao provideSubDeviceInfoStateDao() {
        // SubDeviceInfoStateDao likewise has a provider here but none in ActivityModule.
        return new SubDeviceInfoStateDao(mFragment.getActivity());
    }

    @PerFragment
    @Provides
    public UserDao provideUserDao() {
        return new UserDao(mFragment.getActivity());
    }


    /**
     * 所在 Activity 的上下文，用 {@link ContextLife} 与 Application 上下文区分
     */
    @ContextLife("Activity")
    @PerFragment
    @Provides
    public Context provideActivityContext() {
        // Returns the same object as provideActivity; both follow getActivity() at the moment of
        // the call rather than caching the activity.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Fragment provideFragment() {
        // Returns the stored fragment itself, the only value here not derived through
        // getActivity().
        return mFragment;
    }
}
