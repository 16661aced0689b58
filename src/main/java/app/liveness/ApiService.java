package app.liveness;

import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardLivenessMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardVideoMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.liveness.StartLivenessResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.metadata.MetadataResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.ocr.FrontNationalCardOcrResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.StartRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.StartResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.verify.VerifyNationalCardResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.verify.VerifyResponse;

import java.util.List;

/**
 * One method per endpoint. Only fetchMetadata and startEkyc take no request id.
 */
public interface ApiService {
    @w8.f_2("/v1/ekyc/metadata")
    u8.b_2<MetadataResponse> fetchMetadata();

    /**
     * The request id from the argument fills the {request-id} segment of the path.
     */
    @w8.f_2("/v1/ekyc/matching/{request-id}/snd-nationalcard/inq-nationalcard")
    u8.b_2<NationalCardInquiryMatchingResponse> fetchInquiryMatching(@w8.s_2("request-id") String requestId);

    @w8.o_2("/v1/ekyc/inquiry/{request-id}/mobile/{national-code}")
    u8.b_2<Void> submitMobileInquiry(@w8.s_2("request-id") String requestId, @w8.s_2("national-code") String nationalCode);

    @w8.f_2("/v1/ekyc/matching/{request-id}/nationalcard/liveness")
    u8.b_2<NationalCardLivenessMatchingResponse> fetchLivenessMatching(@w8.s_2("request-id") String requestId);

    /**
     * label is sent alongside the path, so one request id can hold several labelled card images.
     */
    @w8.f_2("/v1/ekyc/ocr/{request-id}")
    u8.b_2<FrontNationalCardOcrResponse> fetchFrontCardOcr(@w8.s_2("request-id") String requestId, @w8.t_2("label") String label);

    @w8.f_2("/v1/ekyc/liveness-detection/{request-id}/start")
    u8.b_2<StartLivenessResponse> startLiveness(@w8.s_2("request-id") String requestId);

    @w8.f_2("v1/ekyc/verify/{request-id}")
    u8.b_2<VerifyResponse> fetchVerify(@w8.s_2("request-id") String requestId);

    @w8.f_2("/v1/ekyc/matching/{request-id}/video/inq-nationalcard")
    u8.b_2<NationalCardVideoMatchingResponse> fetchVideoMatching(@w8.s_2("request-id") String requestId);

    @w8.l_2
    @w8.o_2("/v1/upload/{request-id}/video")
    u8.b_2<Void> uploadVideo(@w8.s_2("request-id") String requestId, @w8.q_2 R7.B_2.b_2 video, @w8.q_2 List<R7.B_2.b_2> frames, @w8.q_2 R7.B_2.b_2 metadata);

    @w8.l_2
    @w8.o_2("/v1/ekyc/liveness-detection/{request-id}/set-result")
    u8.b_2<Void> setLivenessResult(@w8.s_2("request-id") String requestId, @w8.t_2("numberOfSuccess") int numOfSuccess, @w8.t_2("numberOfFailures") int numOfFail, @w8.t_2("status") String status, @w8.t_2("referenceId") String referenceId, @w8.q_2 List<R7.B_2.b_2> frames);

    @w8.o_2("/v1/ekyc/start")
    u8.b_2<StartResponse> startEkyc(@w8.a_2 StartRequest requestId);

    @w8.o_2("/v1/ekyc/inquiry/{request-id}/nationalcard/data")
    u8.b_2<Void> submitNationalCardInquiry(@w8.s_2("request-id") String requestId, @w8.a_2 NationalCardInquiryRequest mobile);

    @w8.l_2
    @w8.o_2("v1/ekyc/verify/{request-id}/nationalcard")
    u8.b_2<VerifyNationalCardResponse> verifyNationalCard(@w8.s_2("request-id") String requestId, @w8.t_2("label") String label, @w8.q_2 R7.B_2.b_2 image);

    @w8.l_2
    @w8.o_2("/v1/upload/v2/{request-id}/video")
    u8.b_2<Void> uploadVideoV2(@w8.s_2("request-id") String requestId, @w8.q_2 R7.B_2.b_2 video, @w8.q_2 List<R7.B_2.b_2> metadata, @w8.q_2 R7.B_2.b_2 lattitude);

    @w8.l_2
    @w8.o_2("/v1/upload/{request-id}/signature")
    u8.b_2<Void> uploadSignature(@w8.s_2("request-id") String requestId, @w8.q_2 R7.B_2.b_2 signature);

}
