package com.velrono.data.db;

import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.velrono.data.db.entity.DBMaterialDetailInfoDao;

import java.util.List;

/** The course materials stored for each user (table DBMATERIAL_DETAIL_INFO), with their downloads. */
public class MaterialDao {

    private DBMaterialDetailInfoDao dao() {
        return AppDatabase.getInstance().getMaterialDetailInfoDao();
    }

    /** The stored row of the material for the user; null when none is stored. */
    public DBMaterialDetailInfo find(long materialId, Long userId) {
        List<DBMaterialDetailInfo> list = dao().queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.MaterialID.eq(materialId),
                        DBMaterialDetailInfoDao.Properties.UserID.eq(userId))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The user's stored materials of the product. */
    public List<DBMaterialDetailInfo> getProductMaterials(int productId, Long userId) {
        return dao().queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.ProductId.eq(productId),
                        DBMaterialDetailInfoDao.Properties.UserID.eq(userId))
                .list();
    }

    /** Stores the material as the user's, replacing the row it already has. */
    public void update(DBMaterialDetailInfo materialInfo, Long userId) {
        materialInfo.userID = userId;
        if (materialInfo.id == null) {
            DBMaterialDetailInfo stored = find(materialInfo.materialID, userId);
            if (stored != null) {
                materialInfo.id = stored.id;
            }
        }
        dao().insertOrReplace(materialInfo);
    }

    /** The user's stored materials that have a download, of every product. */
    public List<DBMaterialDetailInfo> getDownloadedMaterials(Long userId) {
        return dao().queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.UserID.eq(userId),
                        DBMaterialDetailInfoDao.Properties.DownloadID.gt(0))
                .list();
    }
}
