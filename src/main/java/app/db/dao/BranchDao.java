/*
 * Declares Branch storage: insert returning a long, update, clear, and observe all rows as
 * LiveData.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Branch;

import java.util.List;

public interface BranchDao {

    long insert(Branch branch);

    void update(Branch branch);

    void deleteAll();

    LiveData<List<Branch>> observeAll();
}
