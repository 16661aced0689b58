/*
 * Shows a list of flight tickets, with one row for each flight and passenger pair. Callers append
 * TicketItem values through addItem. Each row is inflated from one fixed layout and handed to a
 * ShowTicketViewHolder, which fills it from the pair. The stored context is used both for
 * inflating rows and by every holder.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class ShowTicketAdapter extends RecyclerView.Adapter<ShowTicketViewHolder> {

    /**
     * Pairs one flight with one passenger. Both fields are set only by the constructor.
     */
    @Getter
    public static class TicketItem {
        private FlightDetails flight;
        private Passenger passenger;

        public TicketItem(FlightDetails flight, Passenger passenger) {
            this.flight = flight;
            this.passenger = passenger;
        }

        public FlightDetails getFlight() {
            return flight;
        }

        public Passenger getPassenger() {
            return passenger;
        }
    }

    private Context context;
    private List<TicketItem> tickets = new ArrayList<>();

    public ShowTicketAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends at the end of the list. notifyDataSetChanged then redraws every row, not just the
     * new one.
     */
    public void addItem(TicketItem ticket) {
        tickets.add(ticket);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ShowTicketViewHolder holder, int position) {
        holder.bindTicket(tickets.get(position));
    }

    @Override
    public ShowTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(2131558705, parent, false);

        return new ShowTicketViewHolder(context, itemView);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView does not reuse a holder made
        // for one position at another position.
        return position;
    }
}
