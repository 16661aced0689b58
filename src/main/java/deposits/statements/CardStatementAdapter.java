/*
 * Supplies card statements to a RecyclerView list, creating a view holder for each row and binding
 * the statement at that row's position. setStatements either replaces the list or appends a page,
 * then redraws every row.
 */
package deposits.statements;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardStatementAdapter extends RecyclerView.Adapter<CardStatementViewHolder> {
   private ArrayList<CardStatementsResponse.CardStatement> statements = new ArrayList<>();

   @Override
   public int getItemCount() {
      return this.statements.size();
   }

   @Override
   public void onBindViewHolder(CardStatementViewHolder holder, int position) {
      holder.bindStatement(this.statements.get(position));
   }

   @Override
   public CardStatementViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      return new CardStatementViewHolder(viewGroup);
   }

   public void setStatements(List<CardStatementsResponse.CardStatement> statements, boolean additive) {
      // additive false clears first, so a new query replaces the rows; a null list adds nothing
      // but still triggers a redraw, so (null, false) leaves the list empty.
      if (!additive) {
         this.statements.clear();
      }

      if (statements != null) {
         this.statements.addAll(statements);
      }

      this.notifyDataSetChanged();
   }
}
