/*
 * Retrofit endpoint declarations for bank branch data. Both methods POST a JSON body to a path
 * resolved against the client's base URL, and both decode the reply into the same BranchesResponse
 * type.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.branch.BranchesPatchRequest;
import co.dalvevel.izmb.api.model.branch.BranchesRequest;
import co.dalvevel.izmb.api.model.branch.BranchesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BranchesService {

    @POST("bank/branches-patch")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BranchesResponse> patchBranches(@Body BranchesPatchRequest request);

    @POST("bank/near-branches")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BranchesResponse> nearBranches(@Body BranchesRequest request);
}
