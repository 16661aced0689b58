/*
 * Supplies deposit statements to a RecyclerView list, creating a holder for each row from the
 * parent and binding the statement at that row's position.
 */
package deposits.statements;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.deposit.DepositStatement;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DepositStatementAdapter extends RecyclerView.Adapter<DepositStatementViewHolder> {
   private ArrayList<DepositStatement> statements = new ArrayList<>();

   @Override
   public int getItemCount() {
      return this.statements.size();
   }

   @Override
   public void onBindViewHolder(DepositStatementViewHolder holder, int position) {
      holder.bindStatement(this.statements.get(position));
   }

   @Override
   public DepositStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new DepositStatementViewHolder(parent);
   }

   /**
    * statements must be non-null; with additive false the old rows are cleared first, then the new
    * ones are appended and every row is redrawn.
    */
   public void setStatements(List<DepositStatement> statements, boolean additive) {
      if (!additive) {
         this.statements.clear();
      }

      this.statements.addAll(statements);
      this.notifyDataSetChanged();
   }
}
